/*
 * Shows one competition as a card with an image, title, prize, start date, countdown, join button
 * and media player. The constructor reads the currency once from ConfigManager, then binds views
 * and attaches listeners, so setCompetition can be called right after construction. setCompetition
 * fills the card in a fixed order: status visibility, date, title, spinner, image load and prize
 * text, and later steps can override visibility set by earlier ones. The loading spinner is hidden
 * when the image load finishes or fails, or when the media player reports that rendering started.
 * Taps on the button go to OnActionClickListener.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import go.tv.hadi.manager.ConfigManager;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zennenix.sdk.core.support.DateUtils;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;

import go.tv.hadi.App;
import go.tv.hadi.R;
import go.tv.hadi.model.constant.CompetitionStatus;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.view.CompetitionMediaPlayer;

import java.util.Date;
import java.util.TimeZone;

public class CompetitionCardLayout extends FrameLayout implements View.OnClickListener {

    public ImageView    imageView;
    public CardView     cardView;
    public Button       button;
    public LinearLayout contentLayout;
    public TextView     countdownView;
    public TextView     prizeView;
    public TextView     dateView;
    public TextView     titleView;
    public TextView     messageView;
    public SpinKitView  progressView;

    public CompetitionMediaPlayer mediaPlayer;

    public Competition competition;
    public Context     context;
    public App         app;

    /**
     * Read once in the constructor, so a later change in configuration reaches only cards created
     * afterwards.
     */
    public ConfigManager            currencyRepository;
    public ConfigCurrency currency;

    public OnActionClickListener callback;

    public CompetitionCardLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_competition_card, this, true);

        this.context = context;

        this.currencyRepository = ConfigManager.getInstance(context);

        this.currency = currencyRepository.getCurrency();

        this.app = App.getInstance();

        // Runs after the field initializers, including mediaCallback, so setListeners attaches a
        // non-null listener.
        initialize();
    }

    public final void bindViews()
    {
        cardView = (CardView) findViewById(R.id.card_view);
        imageView = (ImageView) findViewById(R.id.imageView);
        button = (Button) findViewById(R.id.join_button);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        countdownView = (TextView) findViewById(R.id.countdown);
        prizeView = (TextView) findViewById(R.id.prize_layout);
        dateView = (TextView) findViewById(R.id.date_text_view);
        titleView = (TextView) findViewById(R.id.title_text_view);
        messageView = (TextView) findViewById(R.id.message_text_view);
        progressView = (SpinKitView) findViewById(com.zennenix.sdk.R.id.progressBar);
        mediaPlayer = (CompetitionMediaPlayer) findViewById(R.id.video);

        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // These are FrameLayout params that stretch the player to fill its parent, replacing the
        // params from the XML.
        mediaPlayer.setLayoutParams(parms);
    }

    public void setCompetition(Competition competition)
    {
        this.competition = competition;

        String title = competition.getTitle();
        String image = competition.getImage();
        String prizeText = competition.getPrizeStr();

        // Status runs first; the title check below can then hide a title that status made visible,
        // but it never shows one again.
        updateStatus(competition);
        updateStartDate();

        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        else{
            titleView.setVisibility(GONE);
        }

        // The spinner is shown only while an image is expected; loadImage or the media player
        // hides it again.
        if(TextUtils.isEmpty(image)) {
            progressView.setVisibility(GONE);
        }
        else{
            progressView.setVisibility(VISIBLE);
        }

        loadImage();

        int currencyId = currency.getId();
        String currencySymbol = currency.getSymbol();
        // Currency id 2 puts the symbol before the amount and any other id puts it after: with
        // symbol S and amount text T formatted by main_activity_balance into T', id 2 gives "S T'"
        // and id 1 gives "T' S".
        String prize = currencyId == 2
                ? currencySymbol
                + " " + context.getResources().getString(R.string.main_activity_balance, prizeText)
                : context.getResources().getString(R.string.main_activity_balance, prizeText)
                + " " + currencySymbol;
        prizeView.setText(prize);
    }
    public void hideProgress()
    {
        progressView.setVisibility(View.GONE);

    }

    public final void initialize()
    {
        bindViews();
        setListeners();
    }

    public void pausePlayer()
    {
        this.mediaPlayer.pause();
    }

    public void resumePlayer()
    {
        this.mediaPlayer.resume();
    }

    public Competition getCompetition()
    {
        return competition;
    }

    public int getCompetitionId()
    {
        return competition.getCompetitionId();
    }

    public final void updateStatus(Competition competition)
    {
        CompetitionStatus status = competition.getStatus();

        // The button starts visible, so a status other than the four below keeps it shown, while
        // the other views keep whatever visibility they already had.
        button.setVisibility(VISIBLE);

        // MESSAGE shows only the content area and the message; WAITING and NONE show date, prize
        // and title without countdown or button; READY swaps the date for the countdown and the
        // button.
        if (CompetitionStatus.MESSAGE == status)
        {
            contentLayout.setVisibility(VISIBLE);
            messageView.setVisibility(VISIBLE);
            countdownView.setVisibility(GONE);
            button.setVisibility(GONE);
            dateView.setVisibility(GONE);
            prizeView.setVisibility(GONE);
            titleView.setVisibility(GONE);
        }
        else if (CompetitionStatus.WAITING == status)
        {
            contentLayout.setVisibility(VISIBLE);
            countdownView.setVisibility(GONE);
            messageView.setVisibility(GONE);
            button.setVisibility(GONE);
            dateView.setVisibility(VISIBLE);
            prizeView.setVisibility(VISIBLE);
            titleView.setVisibility(VISIBLE);
        }
        else if (CompetitionStatus.NONE == status)
        {
            contentLayout.setVisibility(VISIBLE);
            countdownView.setVisibility(GONE);
            messageView.setVisibility(GONE);
            button.setVisibility(GONE);
            dateView.setVisibility(VISIBLE);
            prizeView.setVisibility(VISIBLE);
            titleView.setVisibility(VISIBLE);
        }
        else if (CompetitionStatus.READY == status)
        {
            contentLayout.setVisibility(VISIBLE);
            countdownView.setVisibility(VISIBLE);
            button.setVisibility(VISIBLE);
            messageView.setVisibility(GONE);
            dateView.setVisibility(GONE);
            prizeView.setVisibility(VISIBLE);
            titleView.setVisibility(VISIBLE);
        }

        // A non-empty message overrides the status: it is shown and the prize hidden, even for
        // READY. An empty one hides the message view, even under MESSAGE.
        String message = competition.getMessage();
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(VISIBLE);
            prizeView.setVisibility(GONE);
        }
        else{
            messageView.setVisibility(GONE);
        }
    }

    public final void loadImage()
    {
        String image = competition.getImage();

        // The placeholder and the error image use one drawable, and the image is cached on disk
        // with every strategy.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_competition_card_layout_1)
                .error(R.drawable.ic_competition_card_layout_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(image)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b)
                    {
                        progressView.setVisibility(GONE);
                        // Returning false lets Glide still place the loaded or error drawable into
                        // imageView itself.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b)
                    {
                        progressView.setVisibility(GONE);
                        return false;
                    }
                })
                .apply(options)
                .into(imageView);
    }

    public final void updateStartDate()
    {
        // new Date treats this as epoch milliseconds; the app's offset in hours is added to it
        // before formatting.
        long dateTime = competition.getStartDateEpochTime();

        int timeOffset = app.getTimezoneOffset();

        String zoneName = app.getTimezoneMessage();

        TimeZone tz = TimeZone.getDefault();
        Date now = new Date();

        // Integer division drops the minutes, so a device at +5:30 counts as 5.
        int offsetFromUtc = tz.getOffset(now.getTime()) / 1000 / 3600; // offset in hours

        Date date = new Date(dateTime + (timeOffset * 60 * 60 * 1000));

        String text = DateUtils.formatDateTime(context, date);
        // The zone label is added only when the app's offset differs from the device's: an app
        // offset of 3 on a device at UTC+3 shows the plain date, while the same offset on a device
        // at UTC+1 adds the label.
        if (timeOffset != offsetFromUtc) {
            text = text + " " + zoneName;
        }

        dateView.setText(text);
    }

    public final void setListeners()
    {
        button.setOnClickListener(this);

        mediaPlayer.setCallback(mediaCallback);
    }

    @Override
    public void onClick(View view)
    {
        // Only the join button is handled; no other view on the card sends clicks here.
        if (button == view) {
            if (callback != null) {
                callback.onActionClick();
            }
        }
    }

    public void setCallback(OnActionClickListener callback)
    {
        this.callback = callback;
    }

    /**
     * Hides the loading spinner once the player starts rendering, whatever the state of the image
     * load.
     */
    public CompetitionMediaPlayer.RenderingListener mediaCallback = new CompetitionMediaPlayer.RenderingListener() {
        @Override
        public void onRenderingStarted()
        {
            hideProgress();
        }
    };


    public interface OnActionClickListener {

        void onActionClick();

    }

}
