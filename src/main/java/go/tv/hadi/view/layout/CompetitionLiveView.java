/*
 * Shows a live indicator made of a point that blinks without end and a join button that passes
 * taps to a JoinClickListener. show makes the view visible and starts the blink; stopBlinking
 * cancels the blink and hides the whole view.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.R;

public class CompetitionLiveView extends LinearLayout {

    @BindView(R.id.line_live_point)
    public View pointView;

    @BindView(R.id.button_join)
    public Button buttonJoin;

    public JoinClickListener joinListener;

    public interface JoinClickListener{

        void onJoinClick();

    }

    public CompetitionLiveView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public CompetitionLiveView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void startBlinking()
    {
        // Waits one second, then fades the point out over one second and back in, reversing until
        // stopBlinking cancels it.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setStartOffset(1000);
        anim.setDuration(1000);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        pointView.startAnimation(anim);
    }

    public void stopBlinking()
    {
        // Only an animation attached to the point can be cancelled; with none, the view is simply
        // hidden.
        Animation anim = pointView.getAnimation();
        if(anim != null) {
            anim.cancel();
        }

        setVisibility(View.GONE);
    }

    public final void initView(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.view_competition_live, this, true);
        ButterKnife.bind(this);

        // attach listeners
        buttonJoin.setOnClickListener(view -> joinListener.onJoinClick());
    }

    public void show()
    {
        setVisibility(View.VISIBLE);
        startBlinking();
    }

    public JoinClickListener getOnJoinClickListener() {
        return joinListener;
    }

    public void setOnJoinClickListener(JoinClickListener listener) {
        this.joinListener = listener;
    }

}
