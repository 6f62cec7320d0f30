package go.tv.hadi.model.response;

/**
 * One deposit or withdraw record of the invest account. A plain holder, like
 * CryptoTransactionHistoryItem; createdAt stays raw text.
 */
public class BankingTransactionHistoryItem {
    public double amount;

    public String createdAt;

    public String status;

    public String transactionType;

    public double getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionType() {
        return transactionType;
    }
}
