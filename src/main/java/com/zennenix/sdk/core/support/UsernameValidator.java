package com.zennenix.sdk.core.support;

public class UsernameValidator {

    /**
     * A username is typed from English letters, digits, '.' and '_' only. Upper case is allowed
     * here because the username field lowers it afterwards.
     */
    public static boolean isAllowedCharacter(String character) {
        return character != null && character.matches("[a-zA-Z0-9._]");
    }
}
