/*
 * Shows three agreement lines with underlined phrases that open web pages, each line with a check
 * box, and a Continue button that is enabled only while the first two boxes are ticked.
 * setProperties builds the texts from string resources and places clickable spans at fixed
 * character ranges chosen by the device language. Each box click saves its state in
 * PreferenceStore2 and recomputes the button. Continue records agreement versions from the first
 * loaded config and calls the listener, and both Continue and close end by hiding the dialog.
 */
package go.tv.hadi.controller.dialog;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import go.tv.hadi.manager.ConfigManager;
import com.zennenix.sdk.core.support.PreferenceStore2;

import go.tv.hadi.R;
import go.tv.hadi.controller.activity.WebViewActivity;
import go.tv.hadi.view.widget.FontCheckBox;
import go.tv.hadi.view.widget.FontTextView;

import java.util.Locale;

public class LoginAgreementsDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.btnContinue) public Button btnContinue;
    @BindView(R.id.tvMessage) public TextView tvMessage;
    @BindView(R.id.ibClose) public ImageButton ibClose;
    @BindView(R.id.checkBoxTerms) public FontCheckBox checkBoxTerms;
    @BindView(R.id.cbFirst) public FontCheckBox cbFirst;
    @BindView(R.id.cbSecond) public FontCheckBox cbSecond;
    @BindView(R.id.cbThird) public FontCheckBox cbThird;
    @BindView(R.id.tvFirst) public TextView tvFirst;
    @BindView(R.id.tvSecond) public FontTextView tvSecond;
    @BindView(R.id.tvThird) public FontTextView tvThird;

    /**
     * Optional; when it is null, Continue writes no preferences and only hides the dialog.
     */
    public LoginAgreementsDialog.LoginAgreeListener listener;
    /**
     * Rebuilt from string resources on each setProperties call; the TextViews display these
     * objects along with their spans.
     */
    public SpannableString firstAgreementText;
    public SpannableString secondAgreementText;
    public SpannableString thirdAgreementText;


    public interface LoginAgreeListener {
        void onAgree();
    }

    /**
     * Each span opens the web page activity with a fixed string as its url extra and a localized
     * title. Overriding updateDrawState without calling super applies only the underline, so the
     * phrase keeps the surrounding text colour instead of the default link colour.
     */
    public ClickableSpan termsSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            openAgreement(LoginAgreementsDialog.this, "NEW_TERMS_OF_USE_URL", getString(R.string.terms_of_use));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }
    };

    public ClickableSpan clarificationSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            openAgreement(LoginAgreementsDialog.this, "NEW_CLARIFICATION_TEXT_URL", getString(R.string.aydinlatma_metni));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }
    };

    public ClickableSpan explicitConsentSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            openAgreement(LoginAgreementsDialog.this, "NEW_EXPLICIT_CONSENT_TEXT", getString(R.string.web_view_activity_title_consent_text));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }
    };

    public ClickableSpan commercialCommunicationSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            openAgreement(LoginAgreementsDialog.this, "NEW_COMMERCIAL_COMMUNICATION_TEXT", getString(R.string.aydinlatma_metni_metni_1));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }
    };

    /**
     * Forwards to the given dialog's openWebPage; the four spans call it with
     * LoginAgreementsDialog.this.
     */
    public static void openAgreement(LoginAgreementsDialog dialog, String url, String title) {
        dialog.openWebPage(url, title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_agreements_dialog_layout;
    }

    @Override
    public void bindEvents() {
        btnContinue.setOnClickListener(this);
        ibClose.setOnClickListener(this);
        // On every click each box writes its checked state under its own preference key, then
        // refreshes Continue; the third box is stored but never affects the button.
        cbFirst.setOnClickListener(v -> {
            PreferenceStore2.getInstance(context).putBoolean("FIRST_AGREEMENT", cbFirst.isChecked());
            updateContinueState();
        });

        cbSecond.setOnClickListener(v -> {
            PreferenceStore2.getInstance(context).putBoolean("SECOND_AGREEMENT", cbSecond.isChecked());
            updateContinueState();
        });

        cbThird.setOnClickListener(v -> {
            PreferenceStore2.getInstance(context).putBoolean("THIRD_AGREEMENT", cbThird.isChecked());
            updateContinueState();
        });

    }

    @Override
    public void setProperties() {
        firstAgreementText = new SpannableString(getString(R.string.kullanim_kosullari_metnini));
        secondAgreementText = new SpannableString(getString(R.string.splash_activity_second_label));
        thirdAgreementText = new SpannableString(getString(R.string.ticari_elektronik_ileti));

        // The span ranges are character offsets into the resource strings, so they must change
        // whenever the translations change, and an end past a string's length makes setSpan throw
        // IndexOutOfBoundsException. For example, on a Turkish device the terms link covers
        // characters 0 to 40 of the first text, while every other language links 27 to 57.
        String language = Locale.getDefault().getLanguage().toLowerCase();
        if (language.equals("tr")) {
            firstAgreementText.setSpan(termsSpan, 0, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            secondAgreementText.setSpan(clarificationSpan, 0, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            secondAgreementText.setSpan(explicitConsentSpan, 41, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            thirdAgreementText.setSpan(commercialCommunicationSpan, 0, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (language.equals("ar")) {
            firstAgreementText.setSpan(termsSpan, 27, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            secondAgreementText.setSpan(clarificationSpan, 17, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            secondAgreementText.setSpan(explicitConsentSpan, 55, 76, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            thirdAgreementText.setSpan(commercialCommunicationSpan, 43, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            firstAgreementText.setSpan(termsSpan, 27, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            secondAgreementText.setSpan(clarificationSpan, 17, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            secondAgreementText.setSpan(explicitConsentSpan, 55, 76, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            thirdAgreementText.setSpan(commercialCommunicationSpan, 43, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvFirst.setText(firstAgreementText);
        tvSecond.setText(secondAgreementText);
        tvThird.setText(thirdAgreementText);
        // LinkMovementMethod routes touches on the ClickableSpans to their onClick; without it the
        // phrases would be underlined but not tappable.
        tvFirst.setMovementMethod(LinkMovementMethod.getInstance());
        tvSecond.setMovementMethod(LinkMovementMethod.getInstance());
        tvThird.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setListener(LoginAgreementsDialog.LoginAgreeListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the web view activity, passing the address and title under the extra.url and
     * extra.title keys.
     */
    public final void openWebPage(String web, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra.url", web);
        intent.putExtra("extra.title", title);
        startActivity(intent);
    }

    public final void updateContinueState() {
        // The third box is optional. For example, first ticked and second unticked gives false, so
        // Continue is disabled; ticking the second box makes it true.
        btnContinue.setEnabled(cbFirst.isChecked() && cbSecond.isChecked());
    }

    @Override
    public void onClick(View v) {
        if (btnContinue == v) {
            if (listener != null) {
                // The version writes read the first entry of the loaded configs, so at least one
                // config must be loaded before Continue is pressed.
                PreferenceStore2.getInstance(context).putBoolean("IS_CAME_FROM_LOGIN", Boolean.TRUE);
                PreferenceStore2.getInstance(context).putInt("FIRST_AGREEMENT_VERSION",
                        ConfigManager.getInstance(context).getConfigs().get(0).getFirstAgreementLineVersion());
                PreferenceStore2.getInstance(context).putInt("SECOND_AGREEMENT_VERSION",
                        ConfigManager.getInstance(context).getConfigs().get(0).getSecondAgreementLineVersion());
                PreferenceStore2.getInstance(context).putInt("THIRD_AGREEMENT_VERSION",
                        ConfigManager.getInstance(context).getConfigs().get(0).getSecondAgreementLineVersion());

                // The listener runs only after the preferences above are written.
                listener.onAgree();
            }
        }
        // Runs for both Continue and close, whether or not a listener is set.
        hide();
    }
}
