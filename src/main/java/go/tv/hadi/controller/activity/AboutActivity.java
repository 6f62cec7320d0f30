/*
 * Shows the about screen: a terms paragraph with four tappable links, the app version, cards that
 * open the tutorial, tips, FAQ, suggestion, contact and store-rating screens, and social buttons
 * that appear only when the remote config carries their links. initData reads the deep-link flag,
 * both analytics objects and the Config, and builds termsText with span offsets chosen by
 * language. initViews and initListeners then read config and termsText, so both need initData to
 * have set them first. A single onClick handles every tap after a one-second debounce, logging
 * most taps to both analytics objects before it starts another activity or an external intent.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.AppUtils;
import go.tv.hadi.manager.ConfigManager;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.R;
import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.entity.Config;

import java.util.Locale;

/**
 * Acts as the click listener for every bound card and button, so a new clickable view must be
 * registered in initViews and given its own branch in onClick.
 */
public class AboutActivity extends BaseHadiActivity implements View.OnClickListener {

    public GoogleAnalyticsEventManager dialogHelper;
    public FirebaseAnalytics firebaseAnalytics2;
    /**
     * Time in milliseconds of the last click that onClick acted on; it starts at 0, so the first
     * click always passes the debounce check.
     */
    public long lastClickTime;

    @BindView(R.id.iv_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_terms) public TextView tvTerms;
    @BindView(R.id.tv_app_version) public TextView tvAppVersion;
    @BindView(R.id.tv_how_to_play_card) public TextView tvHowToPlay;
    @BindView(R.id.tv_secret_of_hadi_card) public TextView tvSecretOfHadi;
    @BindView(R.id.tv_fac) public TextView tvFaq;
    @BindView(R.id.tv_suggestions) public TextView tvSuggestions;
    @BindView(R.id.tv_contact_card) public TextView tvContact;
    @BindView(R.id.tv_rate) public TextView tvRate;
    @BindView(R.id.ib_twitter) public ImageButton ibTwitter;
    @BindView(R.id.ib_instagram) public ImageButton ibInstagram;
    @BindView(R.id.ib_facebook) public ImageButton ibFacebook;
    @BindView(R.id.ib_youtube) public ImageButton ibYoutube;


    public ConfigManager configSource;
    public Config config;
    /**
     * Built once in initData with its clickable spans attached, and only put on screen by
     * initListeners.
     */
    public SpannableString termsText;

    /**
     * Read from the extra that start writes; when true, onViewsReady opens the contact screen
     * right away, on top of this one.
     */
    public boolean isComingDeepLink;

    /**
     * Each of the four spans opens WebViewActivity with a fixed key and a localized title. Each
     * overrides updateDrawState and only sets underlining, so the linked words keep the paint's
     * current colour instead of the usual link colour.
     */
    public ClickableSpan privacyPolicySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            openWebView("PRIVACY_POLICY_URL", getString(R.string.privacy_policy));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }
    };

    public ClickableSpan termsOfUseSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            openWebView("NEW_TERMS_OF_USE_URL", getString(R.string.terms_of_use));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }
    };

    public ClickableSpan explicitConsentSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            openWebView("NEW_EXPLICIT_CONSENT_TEXT", getString(R.string.explicit_consent_text));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }
    };

    public ClickableSpan commercialCommunicationSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            openWebView("NEW_COMMERCIAL_COMMUNICATION_TEXT", getString(R.string.commercial_communication_approval));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }
    };

    /**
     * The extra key must match the one initData reads; passing true makes the screen open the
     * contact screen as soon as its views are ready.
     */
    public static void start(Activity activity, boolean isComingDeepLink) {
        Intent intent = new Intent(activity, AboutActivity.class);
        intent.putExtra("extra.isComingDeepLink", isComingDeepLink);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    /**
     * Reads config, so initData must have run first. Twitter and Facebook buttons are shown only
     * for a non-empty link string, while Instagram and YouTube are shown whenever their config
     * object is non-null, even if its URL is empty. A button that fails its check keeps its layout
     * visibility and gets no listener, so onClick never receives its taps.
     */
    @Override
    public void initViews() {
        tvHowToPlay.setOnClickListener(this);
        ibBack.setOnClickListener(this);
        tvSecretOfHadi.setOnClickListener(this);
        tvFaq.setOnClickListener(this);
        tvSuggestions.setOnClickListener(this);
        tvContact.setOnClickListener(this);
        tvRate.setOnClickListener(this);

        if(!TextUtils.isEmpty(config.getTwitter())) {
            ibTwitter.setVisibility(View.VISIBLE);
            ibTwitter.setOnClickListener(this);
        }

        if(config.getInstagram() != null) {
            ibInstagram.setVisibility(View.VISIBLE);
            ibInstagram.setOnClickListener(this);
        }

        if(!TextUtils.isEmpty(config.getFacebook())) {
            ibFacebook.setVisibility(View.VISIBLE);
            ibFacebook.setOnClickListener(this);
        }

        if(config.getYoutube() != null) {
            ibYoutube.setVisibility(View.VISIBLE);
            ibYoutube.setOnClickListener(this);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        isComingDeepLink = getIntent().getBooleanExtra("extra.isComingDeepLink", false);
        dialogHelper = GoogleAnalyticsEventManager.getInstance(appContext);
        firebaseAnalytics2 = FirebaseAnalytics.getInstance(appContext);

        configSource = getAppConfig();
        config = configSource.getConfig();

        getApp().getCurrentUser();

        // Link positions inside the terms text differ per translation
        String language = Locale.getDefault().getLanguage().toLowerCase();
        termsText = new SpannableString(getString(R.string.about_hadi_privacy_text));
        if (language.equals("tr")) {
            // Offsets are character indexes into about_hadi_privacy_text for this translation,
            // start included and end excluded: 26 to 45 covers the 19 characters at positions 26
            // through 44. If the string resource is reworded these numbers must be recounted, and
            // an end past the string's length makes setSpan throw.
            termsText.setSpan(privacyPolicySpan, 26, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsText.setSpan(termsOfUseSpan, 47, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsText.setSpan(explicitConsentSpan, 90, 105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing when text is inserted at its
            // edges; the four ranges in each branch are disjoint and in reading order.
            termsText.setSpan(commercialCommunicationSpan, 109, 129, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (language.equals("ar")) {
            termsText.setSpan(privacyPolicySpan, 36, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsText.setSpan(termsOfUseSpan, 52, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsText.setSpan(explicitConsentSpan, 68, 91, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsText.setSpan(commercialCommunicationSpan, 94, 128, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else  {
            // Used for every language other than Turkish and Arabic, so a locale with its own
            // translation of the string but no branch here would get links on the wrong words.
            termsText.setSpan(privacyPolicySpan, 34, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsText.setSpan(termsOfUseSpan, 50, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsText.setSpan(explicitConsentSpan, 83, 104, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsText.setSpan(commercialCommunicationSpan, 106, 149, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Hands the link to whichever app handles ACTION_VIEW for it; NEW_TASK lets that app start in
     * its own task.
     */
    public final void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Builds a market link from this app's own package name. NO_HISTORY keeps the store screen out
     * of the back stack once the user leaves it, and if no app can handle the link the caught
     * exception means the tap does nothing visible.
     */
    public final void openPlayStoreRating() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device can open the store link
        }
    }

    /**
     * Passes the first argument unchanged as extra.url and the second as extra.title; the span and
     * FAQ callers pass fixed key strings as the first argument, so WebViewActivity decides what
     * they open.
     */
    public final void openWebView(String url, String title) {
        Intent intent = new Intent(appContext, WebViewActivity.class);
        intent.putExtra("extra.url", url);
        intent.putExtra("extra.title", title);

        startActivity(intent);
    }

    /**
     * On deep-link entry this screen stays under the contact screen, so backing out of contact
     * returns here.
     */
    @Override
    public void onViewsReady() {
        super.onViewsReady();

        if(isComingDeepLink) {
            ContactActivity.start(thisActivity);
        }
    }

    @Override
    public void onClick(View view) {
        long currentClickTime= System.currentTimeMillis();

        // Ignore clicks that come within a second of the last handled one
        if (currentClickTime-lastClickTime<1000){
            return;
        }
        // Only handled clicks move this mark, so a burst of taps cannot stretch the window: a
        // click at 5000 ms is handled, one at 5600 ms is dropped (600 < 1000), and one at 6100 ms
        // is handled because it is 1100 ms after the last handled click. The back button is
        // debounced as well.
        lastClickTime=currentClickTime;

        if (tvHowToPlay == view) {
            // Each tracked branch sends the same event id to dialogHelper, with the loading and
            // preparing strings as its first two arguments, and to firebaseAnalytics2, then
            // navigates.
            dialogHelper.sendEvent(appContext.getString(R.string.loading), appContext.getString(R.string.we_are_preparing), AnalyticsActionTitle.ABOUT_SCREEN_HOW_TO_PLAY.getApiValue());
            firebaseAnalytics2.logEvent(AnalyticsActionTitle.ABOUT_SCREEN_HOW_TO_PLAY.getApiValue(), null);

            Intent intent=new Intent(appContext, TutorialActivity.class);
            startActivity(intent);
        } else if (tvSecretOfHadi == view) {
            dialogHelper.sendEvent(appContext.getString(R.string.loading), appContext.getString(R.string.we_are_preparing), AnalyticsActionTitle.ABOUT_SECRET_OF_HADI.getApiValue());
            firebaseAnalytics2.logEvent(AnalyticsActionTitle.ABOUT_SECRET_OF_HADI.getApiValue(), null);

            Intent intent=new Intent(appContext, SecretOfHadiActivity.class);
            startActivity(intent);
        } else if (tvFaq == view) {
            dialogHelper.sendEvent(appContext.getString(R.string.loading), appContext.getString(R.string.we_are_preparing), AnalyticsActionTitle.ABOUT_SCREEN_FAQ.getApiValue());
            firebaseAnalytics2.logEvent(AnalyticsActionTitle.ABOUT_SCREEN_FAQ.getApiValue(), null);

            openWebView("FAQ_URL", getString(R.string.about_hadi_page_faq));
        } else if (tvSuggestions == view) {
            // Suggestions is the one card that logs no analytics event.
            Intent intent=new Intent(this, SuggestQuestionActivity.class);
            startActivity(intent);
        } else if (tvContact == view) {
            dialogHelper.sendEvent(appContext.getString(R.string.loading), appContext.getString(R.string.we_are_preparing), AnalyticsActionTitle.ABOUT_SCREEN_HELP.getApiValue());
            firebaseAnalytics2.logEvent(AnalyticsActionTitle.ABOUT_SCREEN_HELP.getApiValue(), null);
            Intent intent=new Intent(this, ContactActivity.class);
            startActivity(intent);
        } else if (tvRate == view) {
            dialogHelper.sendEvent(appContext.getString(R.string.loading), appContext.getString(R.string.we_are_preparing), AnalyticsActionTitle.ABOUT_SCREEN_VOTE.getApiValue());
            firebaseAnalytics2.logEvent(AnalyticsActionTitle.ABOUT_SCREEN_VOTE.getApiValue(), null);
            openPlayStoreRating();
        } else if (ibTwitter == view) {
            dialogHelper.sendEvent(appContext.getString(R.string.loading), appContext.getString(R.string.we_are_preparing), AnalyticsActionTitle.ABOUT_SCREEN_TWITTER.getApiValue());
            firebaseAnalytics2.logEvent(AnalyticsActionTitle.ABOUT_SCREEN_TWITTER.getApiValue(), null);
            // Reached only when initViews attached this listener, which needs a non-empty Twitter
            // string.
            openUrl(config.getTwitter());
        } else if (ibInstagram == view) {
            dialogHelper.sendEvent(appContext.getString(R.string.loading), appContext.getString(R.string.we_are_preparing), AnalyticsActionTitle.ABOUT_SCREEN_INSTAGRAM.getApiValue());
            firebaseAnalytics2.logEvent(AnalyticsActionTitle.ABOUT_SCREEN_INSTAGRAM.getApiValue(), null);
            // The Instagram object was non-null for the button to be clickable; its getUrl value
            // is passed on as it is.
            openUrl(config.getInstagram().getUrl());
        } else if (ibFacebook == view) {
            dialogHelper.sendEvent(appContext.getString(R.string.loading), appContext.getString(R.string.we_are_preparing), AnalyticsActionTitle.ABOUT_SCREEN_FACEBOOK.getApiValue());
            firebaseAnalytics2.logEvent(AnalyticsActionTitle.ABOUT_SCREEN_FACEBOOK.getApiValue(), null);
            openUrl(config.getFacebook());
        } else if (ibYoutube == view) {
            dialogHelper.sendEvent(appContext.getString(R.string.loading), appContext.getString(R.string.we_are_preparing), AnalyticsActionTitle.ABOUT_SCREEN_YOUTUBE.getApiValue());
            firebaseAnalytics2.logEvent(AnalyticsActionTitle.ABOUT_SCREEN_YOUTUBE.getApiValue(), null);
            openUrl(config.getYoutube().getUrl());
        } else if (ibBack == view) {
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void initListeners() {
        // LinkMovementMethod is what routes taps on the ClickableSpans to their onClick; without
        // it the links would show but do nothing.
        tvTerms.setText(termsText);
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());

        // Shows the installed version name with a lowercase v in front.
        tvAppVersion.setText("v" + AppUtils.getVersionName(appContext));

        String hadiTips = config.getHaditips();
        String howToPlay = config.getHowtoplay();

        // The tips and tutorial cards are hidden when their config strings are null or empty;
        // otherwise they keep their layout visibility.
        if (TextUtils.isEmpty(hadiTips))
            tvSecretOfHadi.setVisibility(View.GONE);

        if (TextUtils.isEmpty(howToPlay))
            tvHowToPlay.setVisibility(View.GONE);
        
    }
}
