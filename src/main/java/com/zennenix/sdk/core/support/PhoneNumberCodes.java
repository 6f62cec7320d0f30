package com.zennenix.sdk.core.support;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import go.tv.hadi.model.entity.PhoneNumberCode;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Dialing codes ("+90") of every region libphonenumber knows, with the country name in the
 * device language.
 */
public class PhoneNumberCodes {

    /**
     * A new list on each call, sorted by country name.
     */
    public static List<PhoneNumberCode> getAll() {
        List<PhoneNumberCode> codes = new ArrayList<>();
        for (String isoCode : PhoneNumberUtil.getInstance().getSupportedRegions()) {
            codes.add(findByIsoCode(isoCode));
        }
        final Collator collator = Collator.getInstance();
        Collections.sort(codes, (first, second) -> collator.compare(first.getCountryName(), second.getCountryName()));
        return codes;
    }

    /**
     * Null for a null or unknown ISO code.
     */
    public static PhoneNumberCode findByIsoCode(String isoCode) {
        if (isoCode == null) {
            return null;
        }
        String region = isoCode.toUpperCase(Locale.ENGLISH);
        int countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(region);
        if (countryCode == 0) {
            return null;
        }
        String countryName = new Locale("", region).getDisplayCountry();
        return new PhoneNumberCode(region, "+" + countryCode, countryName);
    }
}
