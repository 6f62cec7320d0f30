/*
 * Shows a timed survey question with an icon and lets the player pick one option. When the dialog
 * resumes, it loads the icon, fills the survey layout and starts a timeout that closes the dialog
 * unanswered. Picking an option sends the answer over the socket at once, then completeHandler,
 * closeHandler and timeoutHandler run in sequence on the main thread. After 1.5 s the survey
 * shrinks and a completion panel grows in. About 3 s later a joker is requested and the dialog
 * dismisses itself. setSurvey must be called before the dialog resumes, and onDestroyed cancels
 * every pending message.
 */
package go.tv.hadi.controller.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.helper.AudioHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.constant.MainSocketDataType;
import go.tv.hadi.model.entity.socket.SetSurveyRequest;
import go.tv.hadi.model.entity.socket.Survey;
import go.tv.hadi.service.SocketService;
import go.tv.hadi.view.layout.SurveyLayout;

public class SurveyDialog extends BaseDialog implements View.OnClickListener {

    /**
     * These static helpers only read a field or call an instance method of the dialog passed in.
     * The anonymous handlers and the option listener below reach the dialog through them.
     */
    public static AudioHelper getSoundPlayer(SurveyDialog surveyDialog) {
        return surveyDialog.soundPlayer;
    }

    public static GoogleAnalyticsEventManager getEventLogger(SurveyDialog surveyDialog) {
        return surveyDialog.eventLogger;
    }

    public static FirebaseAnalytics getAnalytics(SurveyDialog surveyDialog) {
        return surveyDialog.analytics;
    }

    public static void showCompletion(SurveyDialog surveyDialog) {
        surveyDialog.animateCompletion();
    }

    public static void handleAnswer(SurveyDialog surveyDialog, int i) {
        surveyDialog.sendAnswer(i);
    }

    public static Handler getCompleteHandler(SurveyDialog surveyDialog) {
        return surveyDialog.completeHandler;
    }

    public static Callback getCallback(SurveyDialog surveyDialog) {
        return surveyDialog.callback;
    }

    /**
     * Lets the host learn which option index was picked. It is called after the answer has already
     * been sent.
     */
    public interface Callback {
        void onAnswered(int i);
    }

    /**
     * Armed in onResumed and cancelled in animateCompletion and onDestroyed. It fires only when no
     * answer reached the completion step in time, logs a timeout to both analytics services and
     * dismisses without sending anything.
     */
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getEventLogger(SurveyDialog.this)
                    .sendEvent(context.getString(R.string.game_screen), context.getString(R.string.game_screen_survey),
                            AnalyticsActionTitle.GAME_SCREEN_SURVEY_TIMEOUT.getApiValue());
            getAnalytics(SurveyDialog.this)
                    .logEvent(AnalyticsActionTitle.GAME_SCREEN_SURVEY_TIMEOUT.getApiValue(), null);
            dismissAllowingStateLoss();
        }
    };

    /**
     * Posted 3000 ms after the completion animation starts. It asks the socket service for a joker
     * before dismissing, so that request is made only on the answered path.
     */
    public Handler closeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            SocketService.requestEarnJoker();
            dismissAllowingStateLoss();
        }
    };

    /**
     * Posted 1500 ms after an option is selected, so the tap sound and selection state show before
     * the layout collapses.
     */
    public Handler completeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showCompletion(SurveyDialog.this);
        }
    };

    @BindView(R.id.llSurveyCompleted)
    public LinearLayout llSurveyCompleted;
    @BindView(R.id.llSurvey)
    public LinearLayout llSurvey;
    @BindView(R.id.surveyLayout)
    public SurveyLayout surveyLayout;
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.ibClose)
    public ImageButton ibClose;

    /**
     * Optional: the option listener checks it for null before use.
     */
    public Callback callback;
    /**
     * Must be non-null by the time onResumed runs, because loadIcon and the timeout both read it
     * there.
     */
    public Survey survey;
    public GoogleAnalyticsEventManager eventLogger;
    public FirebaseAnalytics analytics;
    public AudioHelper soundPlayer;

    @Override
    public void onResumed() {
        loadIcon();
        surveyLayout.setSurvey(survey);
        int showTime = survey.getShowTime();
        // Show time is in seconds. For example, 15 becomes a 15000 ms delay before the timeout
        // handler fires.
        timeoutHandler.sendEmptyMessageDelayed(0, showTime * 1000);
    }

    @Override
    public void onPaused() {
        super.onPaused();
        // Only stops playback. The player stays usable for a restart and is released in
        // onDestroyed.
        soundPlayer.stopAudio();
    }

    @Override
    public void setProperties() {
        // Collapses the completion panel instantly (duration 0) and hides it, so animateCompletion
        // can later grow it from scale 0 to 1.
        llSurveyCompleted.animate()
                .scaleX(0)
                .scaleY(0)
                .setDuration(0)
                .start();
        llSurveyCompleted.setVisibility(View.GONE);
    }

    public final void loadIcon() {
        String imageUrl = survey.getImageUrl();
        // The same avatar drawable serves as placeholder and error image, so a failed or missing
        // image URL still leaves that drawable in place.
        RequestOptions imageOptions = new RequestOptions()
                .placeholder(R.drawable.bg_user_avatar)
                .error(R.drawable.bg_user_avatar);
        Glide.with(context).load(imageUrl).apply(imageOptions).into(ivIcon);
    }

    /**
     * Builds the SET_SURVEY socket request from the chosen option index and the current survey's
     * id, then hands it to the socket service.
     */
    public final void sendAnswer(int index) {
        SetSurveyRequest setSurveyRequest = new SetSurveyRequest();
        int surveyId = survey.getSurveyId();
        setSurveyRequest.setIndex(index);
        setSurveyRequest.setSurveyId(surveyId);
        setSurveyRequest.setMainSocketDataType(MainSocketDataType.SET_SURVEY);
        SocketService.sendSurvey(setSurveyRequest);
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    public final void animateCompletion() {
        // Cancels the timeout first, so a timeout falling inside the animation or the 3 s wait
        // cannot dismiss early or log a timeout after an answer.
        timeoutHandler.removeMessages(0);
        // Two chained 300 ms animations: the survey shrinks to zero, and only in the end action
        // does the completion panel appear, play its sound and grow to full size.
        llSurvey.animate()
                .scaleX(0)
                .scaleY(0)
                .setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        llSurveyCompleted.setVisibility(View.VISIBLE);
                        getSoundPlayer(SurveyDialog.this).playAudio("right");
                        llSurveyCompleted.animate()
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(300)
                                .start();
                    }
                })
                .start();
        // Timed from the start of the shrink, not its end. The panel finishes growing at about 600
        // ms and stays up for roughly 2.4 s more before closeHandler runs.
        closeHandler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    public void onClick(View v) {
        if (ibClose == v) {
            // Closing by hand sends no answer. Pending messages are cleared in onDestroyed.
            eventLogger.sendEvent(context.getString(R.string.game_screen),
                    context.getString(R.string.game_screen_survey),
                    AnalyticsActionTitle.GAME_SCREEN_SURVEY_CLOSED.getApiValue());
            analytics.logEvent(AnalyticsActionTitle.GAME_SCREEN_SURVEY_CLOSED.getApiValue(), null);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_survey_v2;
    }

    @Override
    public void bindEvents() {
        // The survey layout reports taps through surveyCallback, and the close button goes to
        // onClick.
        surveyLayout.setCallback(surveyCallback);
        ibClose.setOnClickListener(this);
    }

    /**
     * Timeline for a pick at t=0: analytics and tap sound, answer sent at 0, completion animation
     * at 1.5 s, joker request and dismiss at about 4.5 s. The host callback runs last, after the
     * delayed completion is already queued.
     */
    public SurveyLayout.OptionSelectedListener surveyCallback = new SurveyLayout.OptionSelectedListener() {
        @Override
        public void onOptionSelected(int index) {
            getEventLogger(SurveyDialog.this)
                    .sendEvent(context.getString(R.string.game_screen),
                            context.getString(R.string.game_screen_survey),
                            AnalyticsActionTitle.GAME_SCREEN_SURVEY_SELECTED.getApiValue());
            getAnalytics(SurveyDialog.this)
                    .logEvent(AnalyticsActionTitle.GAME_SCREEN_SURVEY_SELECTED.getApiValue(), null);
            getSoundPlayer(SurveyDialog.this).playAudio("tap");
            SurveyDialog.handleAnswer(SurveyDialog.this, index);
            getCompleteHandler(SurveyDialog.this).sendEmptyMessageDelayed(0, 1500);
            if (getCallback(SurveyDialog.this) != null) {
                getCallback(SurveyDialog.this).onAnswered(index);
            }
        }
    };

    @Override
    public void defineObjects() {
        // These must be set before onResumed, onPaused and onDestroyed, which all use them without
        // null checks.
        eventLogger = GoogleAnalyticsEventManager.getInstance(context);
        analytics = FirebaseAnalytics.getInstance(context);
        soundPlayer = AudioHelper.getInstance(context);
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Removes every pending message on all three handlers, so none of them touch views or
        // dismiss after the dialog is gone.
        timeoutHandler.removeMessages(0);
        closeHandler.removeMessages(0);
        completeHandler.removeMessages(0);
        // Releases the audio player here, after onPaused only stopped playback.
        soundPlayer.onDestroyed();
    }
}
