/*
 * Each of the four level methods passes a one-letter level to write, which opens log.txt for that
 * single message and closes it again through try-with-resources, so no writer is kept open between
 * calls.
 */
package im.doit.doitim.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import im.doit.doitim.App;

/**
 * Appends one line per message, with time, level and tag, to log.txt in the app's files folder.
 */
public class FileLog {

    public static void d(String tag, String message) {
        write("D", tag, message);
    }

    public static void e(String tag, String message) {
        write("E", tag, message);
    }

    public static void i(String tag, String message) {
        write("I", tag, message);
    }

    public static void w(String tag, String message) {
        write("W", tag, message);
    }

    private static void write(String level, String tag, String message) {
        // The true flag appends rather than truncates. An IOException is only printed, so a failed
        // write loses that one message and never reaches the caller.
        try (Writer writer = new FileWriter(new File(App.getFilesDirFixed(), "log.txt"), true)) {
            writer.write(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS")
                    + " " + level + "/" + tag + ": " + message + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
