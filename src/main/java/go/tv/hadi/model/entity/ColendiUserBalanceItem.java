package go.tv.hadi.model.entity;

import java.io.Serializable;

/**
 * One wallet of the user's invest balance.
 */
public class ColendiUserBalanceItem extends BaseEntity implements Serializable {

    public int walletType;
    public double balance;

    public double getBalance() {
        return balance;
    }

    public int getWalletType() {
        return walletType;
    }
}
