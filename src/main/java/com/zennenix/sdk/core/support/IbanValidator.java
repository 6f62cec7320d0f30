package com.zennenix.sdk.core.support;

import java.math.BigInteger;

public class IbanValidator {

    /**
     * ISO 13616 check of an IBAN written without spaces: two letters, two check digits and up to
     * 30 letters or digits. The first four characters are moved to the end, each letter becomes
     * its number (A = 10 ... Z = 35), and the result must leave 1 when divided by 97.
     */
    public static Boolean isValid(String iban) {
        if (iban == null || !iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{1,30}")) {
            return Boolean.FALSE;
        }
        String rearranged = iban.substring(4) + iban.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < rearranged.length(); i++) {
            digits.append(Character.getNumericValue(rearranged.charAt(i)));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }
}
