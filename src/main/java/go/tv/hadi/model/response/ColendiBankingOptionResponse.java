/*
 * Holds one bank option: account name, bank name, logo and IBAN, as public fields with matching
 * getters and setters. Unlike most replies here, it extends BaseEntity rather than BaseResponse,
 * so it is used as an entry, not a whole reply.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.BaseEntity;

public class ColendiBankingOptionResponse extends BaseEntity {

    public String accountName;

    public String bankLogo;

    public String bankName;

    public String iban;

    public String getAccountName() {
        return accountName;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIban() {
        return iban;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

}
