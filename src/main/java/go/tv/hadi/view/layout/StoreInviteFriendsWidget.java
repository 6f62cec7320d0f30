/*
 * Store widget that shows how many jokers a referral earns and a description ending in a
 * clickable, green, bold link, and passes taps to an InviteListener. init inflates the layout into
 * this view, binds the views, and wires both the invite button and the joker box to onInviteClick.
 * setReferralJokerCount shows the count and rebuilds the description, and the link span inside the
 * description calls onLinkClick. All three click paths share the callback field; the button and
 * box listeners call it without a null check, so setCallback must run before either can be tapped.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.res.ResourcesCompat;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.CustomTypefaceSpan;

public class StoreInviteFriendsWidget extends LinearLayout {

    @BindView(R.id.b_invite)
    public Button buttonInvite;
    @BindView(R.id.tv_description)
    public TextView textViewDescription;
    @BindView(R.id.tv_joker_count)
    public TextView textViewJokerCount;
    @BindView(R.id.ll_joker_box)
    public LinearLayout llJokerBox;

    /**
     * Shared by the button, joker box and link span; only linkSpan checks it for null.
     */
    public InviteListener callback;

    public StoreInviteFriendsWidget(Context context) {
        super(context);
        init(context);
    }

    public StoreInviteFriendsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation must come before ButterKnife.bind, because the bound ids exist only once
     * widget_invite_friends has been inflated into this view.
     */
    public final void init(Context context) {
        inflate(context, R.layout.widget_invite_friends, this);
        ButterKnife.bind(this);

        buttonInvite.setOnClickListener(view -> callback.onInviteClick());
        llJokerBox.setOnClickListener(view -> callback.onInviteClick());
    }

    public void setCallback(InviteListener callback) {
        this.callback = callback;
    }

    public void setReferralJokerCount(int jokerCount) {
        // Appending "" turns the int into text; passing the int alone would select the
        // setText(int) overload, which treats it as a string resource id.
        textViewJokerCount.setText(jokerCount + "");
        setDescription(jokerCount);
    }

    /**
     * Set username for button text
     *
     * @param username username of the user
     */
    public void setUsername(String username) {
        buttonInvite.setText(getContext().getString(R.string.invite_username, username));
    }

    private void setDescription(int jokerCount) {
        // A ClickableSpan gets taps only when the TextView has LinkMovementMethod, so this must be
        // set for onLinkClick to fire.
        textViewDescription.setMovementMethod(LinkMovementMethod.getInstance());

        String descStringPart1 = getContext().getResources().getString(R.string.wc_joker_offer, jokerCount);
        String descStringPart2 = " " +
                getContext().getResources().getString(R.string.wc_joker_offer_click_here);

        String combinedDescStrings = descStringPart1 + descStringPart2;

        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.lato_bold);

        // The spans cover only the second part, including its leading space. For example, a
        // 20-character first part and an 11-character " click here" give a span from 20 to 31.
        int startSpanLength = descStringPart1.length();
        int endSpanLength = combinedDescStrings.length();

        final SpannableString finalDescription = new SpannableString(combinedDescStrings);
        // All three spans share one range. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at
        // either edge outside the styled link.
        finalDescription.setSpan(linkSpan, startSpanLength, endSpanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        finalDescription.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.zennenix_green)),
                startSpanLength, endSpanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        finalDescription.setSpan(new CustomTypefaceSpan("", typeface),
                startSpanLength, endSpanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textViewDescription.setText(finalDescription, TextView.BufferType.SPANNABLE);
    }

    /**
     * The empty updateDrawState replaces ClickableSpan's default drawing, which underlines and
     * recolours link text, so the link's look comes only from the colour and typeface spans added
     * in setDescription.
     */
    public ClickableSpan linkSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (callback != null) {
                callback.onLinkClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    };

    public interface InviteListener {
        /**
         * Called when either the invite button or the joker box is clicked
         */
        void onInviteClick();

        void onLinkClick();
    }

}
