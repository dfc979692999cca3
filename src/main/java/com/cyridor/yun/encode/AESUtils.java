/*
 * Turns Base64 ciphertext back into UTF-8 text with AES under a key the caller supplies. Each call
 * builds its own Cipher, so no state passes between calls.
 */
package com.cyridor.yun.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * Decrypts Base64 text that was AES-encrypted with the given key (its UTF-8 bytes: 16, 24 or 32).
     */
    public static String decrypt(String encrypted, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // Bad Base64, or padding that does not verify, makes this call throw. A key of the wrong
        // length already fails in init above.
        byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
