/*
 * Bottom sheet that shows either a warning text or a row of vote buttons, one for each price entry
 * of type 0, each labelled with its price and a diamond icon. The two factories put different keys
 * in the arguments, and onViewCreated picks the mode by whether a non-empty warning message is
 * there. A tapped button passes the episode to the listener and closes the sheet.
 */
package go.tv.hadi.controller.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennenix.sdk.core.support.SpanUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Episode;
import go.tv.hadi.model.entity.PriceListItem;
import go.tv.hadi.model.entity.VoteOptions;
import go.tv.hadi.view.widget.FontTextView;

public class VoteDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.imageViewClose)
    public ImageView imageViewClose;
    @BindView(R.id.buttonContainer)
    public LinearLayout buttonContainer;
    @BindView(R.id.textViewDescription)
    public FontTextView textViewDescription;

    public VoteDialogListener voteListener;

    /**
     * Vote mode: stores the episode and options, and leaves out the warning key.
     */
    public static VoteDialogFragment newInstance(Episode episode, VoteOptions options) {
        Bundle args = new Bundle();
        args.putSerializable("key.episode", episode);
        args.putSerializable("key.voteOptions", options);
        VoteDialogFragment voteDialogFragment = new VoteDialogFragment();
        voteDialogFragment.setArguments(args);
        return voteDialogFragment;
    }

    /**
     * Warning mode: an empty message here falls back to vote mode with no options, so no buttons
     * are shown.
     */
    public static VoteDialogFragment newWarningInstance(String message) {
        Bundle args = new Bundle();
        args.putSerializable("key.warningMessage", message);
        VoteDialogFragment voteDialogFragment = new VoteDialogFragment();
        voteDialogFragment.setArguments(args);
        return voteDialogFragment;
    }

    public void setVoteListener(VoteDialogListener voteListener) {
        this.voteListener = voteListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_and_vote, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet is the parent of the fragment's view; it is opened fully each time the dialog
        // starts.
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from((View) requireView().getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        imageViewClose.setOnClickListener((v) -> dismissAllowingStateLoss());
        // A missing key gives "", which selects vote mode.
        String warningMessage = requireArguments().getString("key.warningMessage", "");
        if (!warningMessage.isEmpty()) {
            textViewDescription.setText(warningMessage);
        } else {
            Episode episode = (Episode) requireArguments().getSerializable("key.episode");
            VoteOptions voteOptions = (VoteOptions) requireArguments().getSerializable("key.voteOptions");
            populateVoteButtons(episode, voteOptions);
        }
    }

    public final SpannableString buildPriceLabel(PriceListItem priceItem) {
        // The price is truncated to an int before formatting, so 2.9 shows as 2.
        int priceValue = (int) priceItem.getPrice();
        String priceSuffix = getString(R.string.dialog_vote_message_item_price, priceValue);
        String iconResource = getString(R.string.icon_diamond_filled);

        return SpanUtils.createStyledText(priceSuffix, iconResource, 1.2f);
    }
    public final void populateVoteButtons(Episode episode, VoteOptions voteOptions) {
        // Null options or a null price list leave the container empty.
        if (voteOptions == null || voteOptions.getPriceList() == null) {
            return;
        }
        for (PriceListItem priceItem : voteOptions.getPriceList()) {
            // Only entries of type 0 get a button; the rest are skipped.
            if (priceItem.getType() == 0) {
                Button button = (Button) getLayoutInflater().inflate(R.layout.item_btn_vote_amount, buttonContainer, false);
                button.setText(buildPriceLabel(priceItem));
                button.setOnClickListener((v) -> {
                    // With no listener set, a tap does nothing and the sheet stays open.
                    if (voteListener != null) {
                        voteListener.onVoteSelected(episode);
                        dismissAllowingStateLoss();
                    }
                });
                buttonContainer.addView(button);
            }
        }
    }

    public interface VoteDialogListener {
        void onVoteSelected(Episode episode);
    }
}
