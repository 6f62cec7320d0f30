package com.zennenix.sdk.core.support;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the signature that Huawei IAP puts on purchase data (SHA256withRSA, base64).
 */
public class SignatureVerifier {

    /**
     * The app's Huawei IAP public key (base64). None ships with the source, so it is empty, and
     * verify then fails: no purchase is accepted.
     */
    public static final String IAP_PUBLIC_KEY = "";

    public static String getPublicKey() {
        return IAP_PUBLIC_KEY;
    }

    /**
     * False for missing data, signature or key, and for any key or signature that cannot be read.
     */
    public static boolean verify(String data, String signature, String publicKey) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(publicKey)) {
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(key);
            verifier.update(data.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            DebugLogger.logException(e);
            return false;
        }
    }
}
