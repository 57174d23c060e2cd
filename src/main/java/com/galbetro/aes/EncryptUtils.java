/*
 * Encrypts UTF-8 text to Base64 using AES in CBC mode with PKCS5 padding, and decrypts it back.
 * Each call builds a new cipher from the given key and IV strings.
 */
package com.galbetro.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding over Base64 text, with the key and IV that FooTools hands in.
 */
final class EncryptUtils {

    private EncryptUtils() {
    }

    static String encryptAes(String data, String key, String iv) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    static String decryptAes(String data, String key, String iv) throws Exception {
        // The input is decoded as unwrapped Base64. A wrong key, IV or padding makes doFinal
        // throw.
        byte[] out = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV are their strings' UTF-8 bytes, so the key must come to 16, 24 or 32
        // bytes and the IV to 16, or init throws.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
