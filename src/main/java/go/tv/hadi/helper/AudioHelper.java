/*
 * Plays raw sound resources by name on two MediaPlayer slots: a quiet looping question track and a
 * full-volume effect. Each new sound replaces the one in its own slot, so a question track and an
 * effect can overlap. playQuestionAudio also posts a delayed message whose handler stops the
 * question track shortly before the question time runs out.
 */
package go.tv.hadi.helper;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

public class AudioHelper {

    public static final String AUDIO_RIGHT = "right";
    public static final String AUDIO_WRONG = "wrong";
    public static final String AUDIO_ELIMINATED_TAP = "eliminated_tap";
    public static final String AUDIO_QUESTION_END = "question_end";
    public static final String AUDIO_WINNER = "winners";
    public static final String AUDIO_QUESTION = "question";
    public static final String AUDIO_EXTRA_LIFE = "extra_life";

    public static final String AUDIO_TAP = "tap";
    public static final String AUDIO_OPEN_QUESTION = "open_question";
    public static final String AUDIO_TIK_TAK = "tik_tak";

    /**
     * Created lazily by getInstance without locking; the first context passed in is kept for the
     * life of the instance.
     */
    private static AudioHelper instance;

    private Context context;
    private MediaPlayer questionPlayer;
    private MediaPlayer effectPlayer;
    /**
     * Handles every message the same way, by stopping the question track; onDestroyed removes the
     * pending one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopQuestionAudio();
        }
    };

    public static AudioHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AudioHelper(context);
        }
        return instance;
    }

    public AudioHelper(Context context) {
        this.context = context;
    }

    public void playQuestionAudio(int duration) {
        playAudio(AUDIO_QUESTION);
        // Stops one second before the end, so a duration of 10 gives a 9000 ms delay. A duration
        // of 1 or less gives a zero or negative delay, which the handler treats as immediate.
        handler.sendEmptyMessageDelayed(0, (duration - 1) * 1000);
    }

    public void playAudio(String name) {
        // The name must match a file in res/raw, because the URI resolves to that raw resource.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + name);
        MediaPlayer mediaPlayer = MediaPlayer.create(context, uri);

        if (name.equals(AUDIO_QUESTION)) {
            stopQuestionAudio();
            questionPlayer = mediaPlayer;
            mediaPlayer.setVolume(0.2f, 0.2f);
            mediaPlayer.setLooping(true);
        } else {
            stopAudio();

            effectPlayer = mediaPlayer;
            mediaPlayer.setVolume(1.0f, 1.0f);
        }

        mediaPlayer.start();
    }

    /**
     * Releases the player, so it cannot be restarted; the next playAudio creates a new one.
     */
    public void stopAudio() {
        if (effectPlayer != null) {
            if (effectPlayer.isPlaying()) {
                effectPlayer.stop();
            }
            effectPlayer.release();
            effectPlayer = null;
        }
    }

    public void stopAll() {
        stopAudio();
        stopQuestionAudio();
    }

    /**
     * Only cancels the pending stop message; players that are already playing continue until
     * stopAll is called.
     */
    public void onDestroyed() {
        handler.removeMessages(0);
    }

    private void stopQuestionAudio() {
        if (questionPlayer != null) {
            if (questionPlayer.isPlaying()) {
                questionPlayer.stop();
            }
            questionPlayer.release();
            questionPlayer = null;
        }
    }
}
