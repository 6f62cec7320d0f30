/*
 * An X509TrustManager that accepts a server only when its chain passes the platform's default
 * trust managers and the leaf certificate's public key matches a configured hex string.
 * checkServerTrusted runs the system validation first and the key comparison second. A chain that
 * fails validation is therefore rejected before its key is ever compared.
 */
package go.tv.hadi.manager.api;

import com.zennenix.sdk.core.support.DebugLogger;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Class for Public Key Pinning
 *
 */
public final class PubKeyManager implements X509TrustManager {

    private String expectedPublicKey;

    public PubKeyManager(String key) {
        // The expected value is the hex form of the leaf key's encoded bytes, compared
        // case-insensitively. It must be non-null, because equalsIgnoreCase is called on it.
        expectedPublicKey = key;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) { }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
        if (chain == null) {
            // A null or empty chain raises IllegalArgumentException rather than
            // CertificateException.
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }
        if (!(chain.length > 0)) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
        }
        try {
            // Validate the chain against the system's default trust managers
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            // A null KeyStore selects the platform's default CA store. Every default manager must
            // accept the chain, and any exception from them is rethrown as a CertificateException.
            tmf.init((KeyStore) null);
            for (TrustManager trustManager : tmf.getTrustManagers()) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
            }
        } catch (Exception e) {
            throw new CertificateException(e.toString());
        }

        // Pin public-key for the cert for leaf cert
        RSAPublicKey pubkey = (RSAPublicKey) chain[0].getPublicKey();
        // A signum of 1 reads the bytes as a positive number, and toString(16) drops leading zero
        // digits, so the configured string must omit them too. For example, bytes 0x0A 0xFF give
        // "aff".
        String encoded = new BigInteger(1 /* positive */, pubkey.getEncoded()).toString(16);
        DebugLogger.d("trgood client pubkey ==>", expectedPublicKey);
        DebugLogger.d("trgood server pubkey ==>", encoded);
        // Pin it!
        final boolean expected = expectedPublicKey.equalsIgnoreCase(encoded);
        if (!expected) throw new CertificateException("Not trusted");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
