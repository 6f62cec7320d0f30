/*
 * Encrypts and decrypts strings with a key taken from the app's own signing certificate, and
 * offers a separate SHA-256 Base64 helper. getInstance builds one shared instance. Its constructor
 * reads the cipher transformation, key algorithm, certificate factory type and digest algorithm
 * from string resources, then derives the key from getSignatureHash, which digests the first
 * signing certificate and renders it through toHexString. encrypt and decrypt build a new Cipher
 * on each call from those stored settings and pass ciphertext around as Base64 text. Failures in
 * the crypto paths are printed and returned as null rather than thrown.
 */
package go.tv.hadi.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import go.tv.hadi.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Security {

    private Context context;
    private String transformation;
    private String algorithm;
    private String certificateFactoryType;
    private String certificateAlgorithm;
    private byte[] key;

    /**
     * Hashes the UTF-8 bytes of s and returns the 32-byte digest as Base64, or null if SHA-256 or
     * UTF-8 is unavailable.
     */
    public static String toSHA256(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            digest.update(s.getBytes("UTF-8"));
            String base64 = Base64.encodeToString(digest.digest(), Base64.DEFAULT);
            // Base64.DEFAULT ends its output with a newline. A 32-byte digest encodes to 44
            // characters, which is under the 76-character line limit, so this trailing newline is
            // the only one to strip.
            if(base64.endsWith("\n")) {
                return base64.substring(0, base64.length() - 1);
            }
            return base64;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Security instance;

    /**
     * Not synchronized. The Context from the first call is kept, and any Context passed on a later
     * call is ignored.
     */
    public static Security getInstance(Context context) {
        if(instance == null) {
            instance = new Security(context);
        }
        return instance;
    }

    private Security(Context context) {
        this.context = context;
        this.transformation = context.getString(R.string.crypto_transformation_type);
        this.algorithm = context.getString(R.string.crypto_algorithm);
        this.certificateFactoryType = context.getString(R.string.crypto_certificate_factory_type);
        this.certificateAlgorithm = context.getString(R.string.crypto_certificate_algorithm);
        // Removes the colons from the fingerprint and keeps its first 16 hex characters as ASCII
        // bytes. For example, "AB:CD:EF:..." becomes "ABCDEF..." cut to 16 characters, which gives
        // a 16-byte key. The digest must be at least 8 bytes long or substring throws.
        this.key = getSignatureHash().replace(":", "").substring(0, 16).getBytes();
    }

    public String encrypt(String s) {
        return encrypt(s, key);
    }

    public String encrypt(String s, byte[] iv) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key, algorithm);
            IvParameterSpec ivParams = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParams);
            byte[] encrypted = cipher.doFinal(s.getBytes("UTF-8"));
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String decrypt(String s) {
        return decrypt(s, key);
    }

    public String decrypt(String s, byte[] iv) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key, algorithm);
            IvParameterSpec ivParams = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParams);
            byte[] original = cipher.doFinal(Base64.decode(s, Base64.DEFAULT));
            return new String(original);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the certificate digest as upper-case, colon-separated hex, using only the first
     * entry of the signatures array. If the digest step fails, the result stays null.
     */
    private String getSignatureHash() {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Signature[] signatures = packageInfo.signatures;
        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);

        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance(certificateFactoryType);
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        String hexString = null;
        try {
            MessageDigest md = MessageDigest.getInstance(certificateAlgorithm);
            byte[] publicKey = md.digest(c.getEncoded());

            hexString = toHexString(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }

        return hexString;
    }

    /**
     * Turns each byte into two upper-case hex digits joined by colons, so {0x05, (byte)0xFF} gives
     * "05:FF". The capacity hint leaves out the colons, which only costs a resize.
     */
    private String toHexString(byte[] block) {

        StringBuilder builder = new StringBuilder(block.length * 2);

        for (int i = 0; i < block.length; i++) {
            // Integer.toHexString receives the byte widened to int, so -1 gives "ffffffff" and 5
            // gives "5". The checks below turn these into "ff" and "05".
            String cur = Integer.toHexString(block[i]);
            int len = cur.length();
            //pad single hex digits to two characters
            if (len == 1) {
                cur = "0" + cur;
            }
            //negative bytes are sign-extended, keep only the last two hex digits
            if (len > 2) {
                cur = cur.substring(len - 2, len);
            }
            builder.append(cur.toUpperCase());
            if (i < block.length - 1) {
                builder.append(':');
            }
        }

        return builder.toString();
    }
}
