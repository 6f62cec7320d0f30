/*
 * Decrypts a ciphertext held in an EncryptedPayload with a fixed key and parameter spec. In the
 * Decryptor chain, from writes the input into the payload's second block and to then runs decrypt,
 * so from must come first. The transformation name is read from the payload's state on every call.
 */
package com.zennenix.sdk.core.support;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CipherDecryptor implements Decryptor {
    public final Key key;
    public final AlgorithmParameterSpec spec;
    public final EncryptedPayload cipherSpec;

    public CipherDecryptor(Key key, EncryptedPayload cipherSpec, AlgorithmParameterSpec spec) {
        this.key = key;
        this.spec = spec;
        this.cipherSpec = cipherSpec;
    }

    public final byte[] decrypt() throws WorkConstraintException {
        try {
            // A new Cipher is created and initialised on each call, so no cipher state carries
            // over between decryptions.
            Cipher cipher = Cipher.getInstance(this.cipherSpec.getState().getTransformation());
            cipher.init(Cipher.DECRYPT_MODE, key, spec);
            byte[] plainText = cipher.doFinal(this.cipherSpec.getSecondBlock());
            return plainText;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException |
                 InvalidAlgorithmParameterException | BadPaddingException |
                 IllegalBlockSizeException e) {
            // Every cryptographic failure becomes a WorkConstraintException carrying only the
            // original exception's message.
            throw new WorkConstraintException("Fail to decrypt: " + e.getMessage());
        }
    }


    public CipherDecryptor setData(byte[] secondBlock) throws WorkConstraintException {
        this.cipherSpec.setSecondBlock(secondBlock);
        return this;
    }

    @Override
    public Decryptor from(byte[] data) throws WorkConstraintException {
        this.setData(data);
        return this;
    }

    @Override
    public byte[] to() throws WorkConstraintException {
        return decrypt();
    }
}
