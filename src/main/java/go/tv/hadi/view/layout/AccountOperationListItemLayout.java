/*
 * Renders one payment entry as either a completed row or a pending row, chosen by the payment's
 * status. bindPaymentInfo stores the payment, then calls setCompletedOperation for status 2 or
 * showPendingOperation for any other status. Both methods read that stored payment and the
 * currency loaded once in the constructor. A pending row can show a fast-pay area whose click
 * passes the payment id and the displayed balance text to the listener given at construction.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.view.adapter.AccountOperationsListAdapter;
import go.tv.hadi.manager.ConfigManager;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.PaymentInfo;

public class AccountOperationListItemLayout extends FrameLayout {

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_balance)
    public TextView tvBalance;
    @BindView(R.id.fast_pay_container)
    public View fastPayContainer;

    /**
     * Read once from ConfigManager when the view is built, so an existing row does not pick up a
     * later currency change.
     */
    public ConfigCurrency currency;
    public PaymentInfo paymentInfo;
    public Context context;
    public ConfigManager configManager;
    public AccountOperationsListAdapter.FastPayClickListener payListener;

    public AccountOperationListItemLayout(Context context, AttributeSet atributeSet, AccountOperationsListAdapter.FastPayClickListener payListener) {
        super(context, atributeSet);
        this.payListener = payListener;
        // Inflation must come before ButterKnife.bind, because the bound views are required and
        // must already be children of this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_account_operation_list_item,this,true);
        ButterKnife.bind(this);
        this.context = context;
        configManager = ConfigManager.getInstance(context);
        currency = configManager.getCurrency();
    }

    private void setCompletedOperation(String title) {
        String balanceStr = String.valueOf(paymentInfo.getPrice());

        // Currency id 2 puts the symbol first (symbol, space, formatted balance); any other id
        // puts the formatted balance first, then a space and the symbol.
        if (currency.getId() == 2)
            balanceStr = currency.getSymbol() + " " + context.getString(R.string.presentation_balance, balanceStr);
        else
            balanceStr = context.getString(R.string.presentation_balance, balanceStr) + " " + currency.getSymbol();

        fastPayContainer.setVisibility(GONE);
        rlRoot.setBackgroundResource(R.drawable.account_operation_list_completed_item_container_shape);
        tvBalance.setText(balanceStr);
        tvTitle.setText(title);
        ivIcon.setImageResource(R.drawable.ic_check);
    }

    public void bindPaymentInfo(PaymentInfo paymentInfo) {
        int userPaymentStatus = paymentInfo.getStatus();
        // Stored before either branch runs, since both display methods read paymentInfo from this
        // field.
        this.paymentInfo = paymentInfo;

        String title = paymentInfo.getStatusText();

        if (2 == userPaymentStatus) {
            setCompletedOperation(title);
        } else {
            showPendingOperation(title, paymentInfo.canCheckoutViaFastPay());
        }
    }

    public final void showPendingOperation(String title, boolean canPay) {
        String balanceStr = String.valueOf(paymentInfo.getPrice());
        if (currency.getId() == 2)
            balanceStr = currency.getSymbol() + " " + context.getString(R.string.presentation_balance, balanceStr);
        else
            balanceStr = context.getString(R.string.presentation_balance, balanceStr) + " " + currency.getSymbol();

        rlRoot.setBackgroundResource(R.drawable.account_operation_list_pending_item_container_shape);
        tvBalance.setText(balanceStr);
        tvTitle.setText(title);
        ivIcon.setImageResource(R.drawable.ic_search_graph);

        // canPay comes from canCheckoutViaFastPay; when it is false the fast-pay area is hidden.
        if (canPay) {
            if (payListener != null) {
                // Copied into an effectively final local so the lambda can capture the balance
                // text shown at bind time.
                String finalBalanceStr = balanceStr;
                fastPayContainer.setOnClickListener(v -> payListener.onFastPayItemClick(paymentInfo.getPaymentId(), finalBalanceStr));
            }
            fastPayContainer.setVisibility(VISIBLE);
        } else
            fastPayContainer.setVisibility(GONE);

    }
}
