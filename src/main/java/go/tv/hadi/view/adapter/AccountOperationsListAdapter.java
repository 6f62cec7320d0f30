/*
 * Shows PaymentInfo entries in a RecyclerView, with each row an AccountOperationListItemLayout
 * built in code rather than inflated. Every row layout receives the same FastPayClickListener when
 * it is created, and binding only hands the row its PaymentInfo. Click handling therefore lives in
 * the row layout, which reports back through the listener with a payment id and provider code. The
 * adapter holds the caller's list itself, so changes to that list need a notify call before they
 * show.
 */
package go.tv.hadi.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.model.entity.PaymentInfo;
import go.tv.hadi.view.layout.AccountOperationListItemLayout;

import java.util.List;

public class AccountOperationsListAdapter extends RecyclerView.Adapter<AccountOperationsListAdapter.AccountOperationViewHolder> {

    private Context context;
    private FastPayClickListener fastPayListener;
    private List<PaymentInfo> payments;

    public AccountOperationsListAdapter(Context context, List<PaymentInfo> payments, FastPayClickListener fastPayListener) {
        this.fastPayListener = fastPayListener;
        this.context = context;
        this.payments = payments;
    }

    @NonNull
    @Override
    public AccountOperationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AccountOperationListItemLayout parentView = new AccountOperationListItemLayout(context, null, fastPayListener);
        return new AccountOperationViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountOperationViewHolder holder, int position) {
        PaymentInfo payment = payments.get(position);
        holder.layout.bindPaymentInfo(payment);

    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public interface FastPayClickListener {
        void onFastPayItemClick(int paymentId, String providerCode);
    }

    public static class AccountOperationViewHolder extends RecyclerView.ViewHolder {
        /**
         * This is the same object as itemView, kept with its row type so that binding needs no
         * cast.
         */
        private AccountOperationListItemLayout layout;

        public AccountOperationViewHolder(AccountOperationListItemLayout layout) {
            super(layout);
            this.layout = layout;
        }
    }

}
