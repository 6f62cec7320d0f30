/*
 * Dialog that lists the available balance transfer types as buttons and opens the screen for the
 * one picked. `defineObjects` loads the integer type list from the app. `onLayoutCreate` then adds
 * one button per entry, which needs that list to be filled first. Each button keeps its
 * `BalanceTransferType` in its tag. A click reads the tag, routes it through
 * `handleTypeSelection`, then dismisses the dialog.
 */
package go.tv.hadi.controller.dialog;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ToastUtils;

import go.tv.hadi.R;
import go.tv.hadi.controller.activity.BalancePaycellActivity;
import go.tv.hadi.controller.activity.FastPayBalanceActivity;
import go.tv.hadi.controller.activity.OtherBalanceActivity;
import go.tv.hadi.controller.activity.ToslaBalanceActivity;
import go.tv.hadi.controller.activity.UWalletBalanceActivity;
import go.tv.hadi.model.constant.BalanceTransferType;

import java.util.List;

public class BalanceTransitionTypeSelectionDialog extends BaseHadiDialog implements View.OnClickListener {

    @BindView(R.id.ll_transfer_types)
    public LinearLayout llTransferTypes;

    @BindView(R.id.ib_close)
    public ImageButton ibClose;

    public List<Integer> transferTypes;

    public BalanceTransitionTypeSelectionDialog() {
    }

    @Override
    public void onLayoutCreate() {
        super.onLayoutCreate();
        addTransferTypeButtons();
    }

    public final void addTransferTypeButton(int type) {
        final BalanceTransferType transferType = BalanceTransferType.valueof(type);
        // The button is 48 high with 24 side and 8 top and bottom margins. Each of these values
        // goes through `ToastUtils.dpToPx`.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ToastUtils.dpToPx(48));
        params.setMargins(ToastUtils.dpToPx(24), ToastUtils.dpToPx(8), ToastUtils.dpToPx(24), ToastUtils.dpToPx(8));
        Button btnTransferType = new Button(context, null);
        btnTransferType.setLayoutParams(params);
        btnTransferType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        btnTransferType.setTextColor(context.getResources().getColor(R.color.button_text_color));
        // Only the type compared here gets the second background drawable. Every other type gets
        // the first.
        if (transferType == BalanceTransferType.PAYCELL) {
            btnTransferType.setBackgroundResource(R.drawable.ic_balance_transition_type_selection_dialog_2);
        } else {
            btnTransferType.setBackgroundResource(R.drawable.ic_balance_transition_type_selection_dialog_1);
        }
        // The label is the enum constant's name in upper case. For example, `fastPay` shows as
        // `FASTPAY`.
        btnTransferType.setText(transferType.name().toUpperCase());
        // Storing the enum in the tag lets one listener shape serve every button without capturing
        // the loop value.
        btnTransferType.setTag(transferType);

        btnTransferType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BalanceTransferType type = (BalanceTransferType) view.getTag();
                BalanceTransitionTypeSelectionDialog.this.handleTypeSelection(type);
                // The dialog is dismissed after the new screen is started.
                // `dismissAllowingStateLoss` does not throw if the host's state has already been
                // saved.
                dismissAllowingStateLoss();
            }
        });

        llTransferTypes.addView(btnTransferType);
    }

    /**
     * The buttons are added in list order, so the order of the app's payment types sets the order
     * on screen. An empty list leaves only the close button.
     */
    public final void addTransferTypeButtons() {

        for (int i = 0; i < transferTypes.size(); i++)
            addTransferTypeButton(transferTypes.get(i));
    }

    public final void handleTypeSelection(BalanceTransferType type) {

        // These four types share one screen, which receives the type itself. The other four types
        // each open their own activity. Any other value does nothing.
        if (BalanceTransferType.IBAN == type
            || BalanceTransferType.PAYPAL == type
            || BalanceTransferType.TRANFERWISE == type
            || BalanceTransferType.MENAPAY == type) {
            OtherBalanceActivity.start(activity, type);
        } else if (BalanceTransferType.PAYCELL == type) {
            openPaycell();
        }else if (BalanceTransferType.fastPay == type) {
            openFastPay();
        } else if (BalanceTransferType.TOSLA == type) {
            openTosla();
        } else if (BalanceTransferType.UWALLET == type) {
            openUWallet();
        }
    }

    public final void openFastPay() {

        Intent intent = new Intent(context, FastPayBalanceActivity.class);
        startActivity(intent);
    }

    public final void openPaycell() {

        Intent intent = new Intent(context, BalancePaycellActivity.class);
        startActivity(intent);
    }

    public final void openTosla() {

        Intent intent = new Intent(context, ToslaBalanceActivity.class);
        startActivity(intent);
    }

    public final void openUWallet() {

        Intent intent = new Intent(context, UWalletBalanceActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {

        return R.layout.dialog_balance_transition_type_selection;
    }

    @Override
    public void onClick(View view) {

        if (ibClose == view) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void bindEvents() {

        ibClose.setOnClickListener(this);
    }

    @Override
    public void defineObjects() {

        // This must run before `onLayoutCreate`. `addTransferTypeButtons` iterates this list
        // without a null check.
        this.transferTypes = getApp().getPaymentTypes();
    }
}
