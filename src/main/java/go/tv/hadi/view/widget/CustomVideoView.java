/*
 * VideoView that tells an optional listener about each seek before performing it, flagging whether
 * the seek goes backwards.
 */
package go.tv.hadi.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {

    public SeekListener listener;

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(SeekListener listener) {
        this.listener = listener;
    }

    @Override
    public void seekTo(int millis) {
        // Without a listener the seek simply proceeds unreported.
        if (listener != null) {
            boolean onReplay = false;
            // Compared before the seek: at 5000 ms, seeking to 2000 flags a replay; seeking to
            // 5000 or later does not.
            if (super.getCurrentPosition() > millis)
                onReplay = true;
            listener.onSeek(onReplay, millis);
        }
        super.seekTo(millis);
    }

    public interface SeekListener {
        void onSeek(boolean onReplay, int position);
    }
}
