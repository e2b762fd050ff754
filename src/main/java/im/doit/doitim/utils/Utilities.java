package im.doit.doitim.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Utilities {

    /**
     * Background work such as loading the wallpaper, run one after another.
     */
    public static final Queue searchQueue = new Queue();

    /**
     * Runs posted runnables in order on a single background thread.
     */
    public static class Queue {
        private final Executor executor = Executors.newSingleThreadExecutor();

        public void postRunnable(Runnable runnable) {
            executor.execute(runnable);
        }
    }
}
