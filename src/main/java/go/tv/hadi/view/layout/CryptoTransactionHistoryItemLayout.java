/*
 * Renders one crypto wallet transaction as a row. bindItem parses the item's timestamp into a
 * day.month.year hour:minute display, picks a label from the order type, and formats the base
 * amount with the shared number format and the quote amount with its asset symbol. The label and
 * quote amount both read the market's quote asset, so item, market and quote asset must be
 * non-null.
 */
package go.tv.hadi.view.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import go.tv.hadi.Constant;
import go.tv.hadi.R;
import go.tv.hadi.model.response.CryptoTransactionHistoryItem;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CryptoTransactionHistoryItemLayout extends RelativeLayout {

    @BindView(R.id.tv_transaction_type)
    public TextView tvTransactionType;

    @BindView(R.id.tv_base_amount)
    public TextView tvBaseAmount;

    @BindView(R.id.tv_quote_amount)
    public TextView tvQuoteAmount;

    @BindView(R.id.tv_date)
    public TextView tvDate;

    public Context context;

    public CryptoTransactionHistoryItemLayout(Context cont, AttributeSet attrs) {
        super(cont, attrs);

        LayoutInflater.from(cont).inflate(R.layout.layout_crypto_transaction_item, this, true);
        ButterKnife.bind(this);

        context = cont;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(Context context, CryptoTransactionHistoryItem item) {
        // The 'Z' is quoted and so matched literally rather than as a zone; with no zone set on
        // the formatter, the time is read in the device's default time zone.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");

        try {
            // A null createdAt also lands in the catch below, since parse throws on null as well.
            Date orderDate = sdfs.parse(item.getCreatedAt());

            tvDate.setText(dateFormat.format(orderDate));
        } catch (Exception e) {
            // an unparsable date leaves the date text unchanged
        }

        // Switching on a string throws NullPointerException when the order type is null, before
        // any label or amount is set.
        switch (item.getOrderType()) {
            case "BUY":
                tvTransactionType.setText(item.getMarket().getQuoteAsset().getName() + " " + this.context.getString(R.string.txt_crypto_buy));
                break;

            case "SELL":
                tvTransactionType.setText(item.getMarket().getQuoteAsset().getName() + " " + this.context.getString(R.string.txt_crypto_sell));
                break;

            case "DROP":
                tvTransactionType.setText(item.getMarket().getQuoteAsset().getName() + " " + this.context.getString(R.string.hd_wallet_amount_drop));
                break;

            // unknown order types are labelled as fees too
            case "FEE":
            default:
                tvTransactionType.setText(item.getMarket().getQuoteAsset().getName() + " " + this.context.getString(R.string.hd_wallet_amount_fee));
                break;
        }

        tvBaseAmount.setText(Constant.numberFormat.format(item.getBaseAmount()));
        tvQuoteAmount.setText(item.getQuoteAmount() + " " + item.getMarket().getQuoteAsset().getSymbol());
    }
}
