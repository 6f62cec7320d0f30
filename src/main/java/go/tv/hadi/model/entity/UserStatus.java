/*
 * Carries a user's account status on top of ColendiBaseResponse: name, phone, identity number, KYC
 * status, deposit and withdraw limits, and permission flags for buying, selling, depositing and
 * withdrawing. Getters and setters return and store fields unchanged, with no checks on limits or
 * status values. It implements Serializable, and its own fields are all Strings, ints or booleans.
 */
package go.tv.hadi.model.entity;

import java.io.Serializable;

public class UserStatus extends ColendiBaseResponse implements Serializable {
    public String firstName;
    /**
     * Kept as a raw string, since no status values are checked here.
     */
    public String kycStatus;
    public String lastName;
    public String phoneNumber;
    /**
     * minDepositLimit and maxDepositLimit have no getters or setters here, so they are read
     * through the public fields.
     */
    public int minDepositLimit;
    public int maxDepositLimit;
    public int minWithdrawLimit;
    public String identityNo;
    /**
     * The flags default to false when not set, so a missing permission reads as not allowed.
     */
    public boolean isAllowedToBuy;
    public boolean isAllowedToSell;
    public boolean isAllowedToDeposit;
    public boolean isAllowedToWithdraw;

    public boolean isAllowedToBuy() {
        return isAllowedToBuy;
    }

    public boolean isAllowedToSell() {
        return isAllowedToSell;
    }

    public boolean isAllowedToDeposit() {
        return isAllowedToDeposit;
    }

    public void setAllowedToBuy(boolean allowedToBuy) {
        isAllowedToBuy = allowedToBuy;
    }

    public void setAllowedToDeposit(boolean allowedToDeposit) {
        isAllowedToDeposit = allowedToDeposit;
    }

    public void setAllowedToSell(boolean allowedToSell) {
        isAllowedToSell = allowedToSell;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getKycStatus() {
        return kycStatus;
    }

    public String getLastName() {
        return lastName;
    }

    public int getMinWithdrawLimit() {
        return minWithdrawLimit;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isAllowedToWithdraw() {
        return isAllowedToWithdraw;
    }

    public void setAllowedToWithdraw(boolean allowedToWithdraw) {
        isAllowedToWithdraw = allowedToWithdraw;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setKycStatus(String kycStatus) {
        this.kycStatus = kycStatus;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMinWithdrawLimit(int minWithdrawLimit) {
        this.minWithdrawLimit = minWithdrawLimit;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
