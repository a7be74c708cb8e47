/*
 * Keeps one AES key per process, taken from the first 16 bytes of the SHA-256 of the package name,
 * and turns text into Base64 ciphertext and back. ECB mode without an IV makes the output
 * deterministic, which the lookup of encrypted keys relies on.
 */
package com.zalleza.baopin.widget;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts AppData's preference keys and values with AES under a key made from the package name.
 * The same input gives the same output, so an encrypted key can be looked up again.
 */
public class EncryptUtil {
    private static EncryptUtil instance;
    private final SecretKeySpec key;

    private EncryptUtil(Context context) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
            // 16 of the 32 digest bytes give an AES-128 key.
            key = new SecretKeySpec(digest, 0, 16, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The first context fixes the key, and later calls reuse it whatever context they pass.
     */
    public static synchronized EncryptUtil getInstance(Context context) {
        if (instance == null) {
            instance = new EncryptUtil(context);
        }
        return instance;
    }

    public String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // NO_WRAP keeps the Base64 on one line, so equal inputs give identical strings.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String decrypt(String secret) {
        if (secret == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(secret, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Text that encrypt did not make, such as bad Base64 or bad padding, ends in an
            // IllegalStateException rather than null.
            throw new IllegalStateException(e);
        }
    }
}
