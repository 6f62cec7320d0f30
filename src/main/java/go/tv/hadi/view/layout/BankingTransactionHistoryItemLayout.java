/*
 * Shows one banking transaction row: its date, its amount, a withdraw or deposit label and a
 * coloured status. bind fills every field from the item and can be called again when the row is
 * reused.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.R;
import go.tv.hadi.model.response.BankingTransactionHistoryItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BankingTransactionHistoryItemLayout extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.tv_deposit_method_type)public TextView tvTransactionType;
    @BindView(R.id.tv_amount)public TextView tvPrice;
    @BindView(R.id.tv_transaction_type)public TextView tvTransactionStatus;
    @BindView(R.id.tv_date)public TextView tvDate;

    public BankingTransactionHistoryItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.banking_transaction_history_list_item, this, true);
        ButterKnife.bind(this);
        // Registering this view as its own click listener makes the whole row clickable.
        setOnClickListener(this);
    }

    public void bind(Context context, BankingTransactionHistoryItem item) {
        // Parses the timestamp in the default time zone, treating Z as a literal, then adds 3
        // hours. For example, 21:30 becomes 00:30 on the next day, shown in the form dd.MM.yyyy
        // HH:mm.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat formatForDateNow = new SimpleDateFormat("dd.MM.yyyy HH:mm");;
        try {
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.setTime(format.parse(item.getCreatedAt()));
            myCalendar.add(Calendar.HOUR_OF_DAY, +3);
            tvDate.setText(formatForDateNow.format(myCalendar.getTime()));
        } catch (Exception ex) {
        }
        tvPrice.setText(String.valueOf( item.getAmount()));
        // Only the exact string WITHDRAW selects the withdraw label; every other type shows the
        // deposit label.
        if (item.getTransactionType().equals("WITHDRAW")){
            tvTransactionType.setText(context.getString(R.string.key_question_withdraw));
        }else {tvTransactionType.setText(context.getString(R.string.key_question_deposit));}

        // PENDING and ON_PROGRESS share yellow, FAILED uses colorAccent2 and COMPLETED uses green;
        // any other status leaves the text and colour unchanged.
        if (item.getStatus().equals("PENDING")){
            tvTransactionStatus.setText(context.getString(R.string.pending));
            tvTransactionStatus.setTextColor(context.getColor(R.color.yellow_400));
        }else if (item.getStatus().equals("ON_PROGRESS")){
            tvTransactionStatus.setText(context.getString(R.string.on_progress));
            tvTransactionStatus.setTextColor(context.getColor(R.color.yellow_400));
        }else if (item.getStatus().equals("FAILED")){
            tvTransactionStatus.setText(context.getString(R.string.failed));
            tvTransactionStatus.setTextColor(context.getColor(R.color.colorAccent2));
        }else if (item.getStatus().equals("COMPLETED")){
            tvTransactionStatus.setText(context.getString(R.string.completed));
            tvTransactionStatus.setTextColor(context.getColor(R.color.green_400));
        }
    }

    @Override
    public void onClick(View v) {

    }
}
