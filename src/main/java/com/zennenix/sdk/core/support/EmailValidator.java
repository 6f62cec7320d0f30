package com.zennenix.sdk.core.support;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailValidator {

    /**
     * Checks the syntax only (Android's e-mail address pattern). Null or empty is not valid.
     */
    public static boolean isValid(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
