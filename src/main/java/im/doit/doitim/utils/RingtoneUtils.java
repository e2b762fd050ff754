/*
 * Lists and resolves reminder sounds from two sources: system notification ringtones from
 * RingtoneManager and audio files in external MediaStore storage. getRingtonesName builds an
 * ordered title-to-location map from both. getSelectedRingtoneTitle looks up the location stored
 * in LocalSettings in the same two sources and falls back to the localized mute label.
 */
package im.doit.doitim.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.provider.MediaStore;

import im.doit.doitim.R;
import im.doit.doitim.ui.helper.utils.ViewUtils;

import java.util.LinkedHashMap;

public class RingtoneUtils {

    public static LinkedHashMap<String, String> getRingtonesName(Context context) {
        // LinkedHashMap keeps ringtones ahead of media files, in query order. A repeated title
        // overwrites the earlier location but keeps its first position.
        LinkedHashMap<String, String> ringtones = new LinkedHashMap<>();
        RingtoneManager ringtoneManager = new RingtoneManager(context);
        ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);
        Cursor c = ringtoneManager.getCursor();
        if (c != null) {
            if (c.moveToFirst()) {
                // i tracks the cursor row, so getRingtoneUri(i) returns the URI of the row whose
                // title was just read.
                int i = 0;
                do {
                    String ringtoneTitle = c.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                    String ringtoneUri = ringtoneManager.getRingtoneUri(i).toString();
                    ringtones.put(ringtoneTitle, ringtoneUri);
                    i++;
                } while (c.moveToNext());
                c.close();
            }
        }

        ContentResolver cr = context.getContentResolver();
        // Media entries are keyed by TITLE and valued by the DATA column, a file path rather than
        // a content URI, and sorted by TITLE_KEY.
        Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                    String url = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    ringtones.put(name, url);
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
        return ringtones;
    }

    public static String getSelectedRingtoneTitle(Context context) {
        String title = null;
        String url = LocalSettings.getUrlRingtone();
        if (StringUtils.isNotEmpty(url)) {
            RingtoneManager ringtoneManager = new RingtoneManager(context);
            ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);
            Cursor c = ringtoneManager.getCursor();
            if (c != null) {
                if (c.moveToFirst()) {
                    int i = 0;
                    do {
                        String ringtoneTitle = c.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                        String ringtoneUri = ringtoneManager.getRingtoneUri(i).toString();
                        // Matches on the full URI string, so the stored value must have the same
                        // form that getRingtonesName produces.
                        if (url.equals(ringtoneUri)) {
                            title = ringtoneTitle;
                            break;
                        }
                        i++;
                    } while (c.moveToNext());
                    c.close();
                }
            }
            // The media search runs even after a ringtone match, and a match here replaces that
            // title.
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String mp3Url = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        if (url.equals(mp3Url)) {
                            title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                            break;
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                }
            }
        }
        // A missing stored location, or no match in either source, yields the mute label.
        if (StringUtils.isEmpty(title)) {
            title = ViewUtils.getText(R.string.mute);
        }
        return title;
    }
}
