/*
 * Plays the reminder alert through one shared instance: play() first stops any vibration and sound
 * still running, then vibrates if enabled and plays the chosen ringtone once. getInstance()
 * replaces the stored Context on every call, so the most recent caller's Context is the one used
 * for system services.
 */
package im.doit.doitim.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

public class PlayReminderPopRingtone {
    private static Context mContext;
    public static PlayReminderPopRingtone getInstance(Context context) {
        mContext = context;
        if (_self == null) {
            _self = new PlayReminderPopRingtone();
        }
        return _self;
    }
    private static PlayReminderPopRingtone _self;

    private MediaPlayer mMediaPlayer;
    private Vibrator vibrator;

    private PlayReminderPopRingtone() {

    }

    public void play() {
        stopRingtone();
        playRingtoneAndVibrate();
    }

    public void stop() {
        stopRingtone();
    }

    private void playRingtoneAndVibrate(){
        try {
            if (LocalSettings.isVibrate()) {
                vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                // Offsets in milliseconds: start at once, then three 2-second buzzes separated by
                // 1-second pauses, about 8 seconds in all; -1 means the pattern does not repeat.
                long[] pattern = {0, 2000, 1000, 2000, 1000, 2000};
                vibrator.vibrate(pattern, -1);
            }

            String urlRingtone = LocalSettings.getUrlRingtone();
            if (urlRingtone != null) {
                AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                // A muted notification stream skips playback, though the vibration above may still
                // run.
                if (volume != 0) {

                    Uri uri = Uri.parse(urlRingtone);
                    if (uri != null) {
                        // MediaPlayer.create returns null if the URI cannot be prepared, which the
                        // next check handles.
                        mMediaPlayer = MediaPlayer.create(mContext, uri);
                        if (null != mMediaPlayer) {
                            mMediaPlayer.setLooping(false);
                            mMediaPlayer.start();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopRingtone(){
        if (vibrator != null) {
            vibrator.cancel();
        }
        // The player is stopped only if it is still playing. In either case it is then released.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
