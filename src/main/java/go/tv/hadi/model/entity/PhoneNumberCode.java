/*
 * Pairs a country ISO code with its phone dialing code and country name, plus an isFiltered flag
 * that callers can toggle.
 */
package go.tv.hadi.model.entity;

public class PhoneNumberCode extends BaseEntity {

    public String isoCode;
    public String phoneNumberCode;
    public String countryName;
    public boolean isFiltered;

    /**
     * isFiltered is not a constructor argument, so every new instance starts with it false.
     */
    public PhoneNumberCode(String isoCode, String phoneNumberCode, String countryName) {
        this.isoCode = isoCode;
        this.phoneNumberCode = phoneNumberCode;
        this.countryName = countryName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getPhoneNumberCode() {
        return phoneNumberCode;
    }

    public boolean isFiltered() {
        return isFiltered;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Follows boolean bean naming: setFiltered writes the isFiltered field, which isFiltered()
     * reads back.
     */
    public void setFiltered(boolean isFiltered) {
        this.isFiltered = isFiltered;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setPhoneNumberCode(String phoneNumberCode) {
        this.phoneNumberCode = phoneNumberCode;
    }
}
