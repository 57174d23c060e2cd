/*
 * Encrypts and decrypts text with the JCA "DES" cipher and carries ciphertext as Base64 text.
 * buildDesKey turns string keys into DES keys, and the default-key methods take their key from
 * FooTools.getEmojik. Encryption strips all whitespace from the input and from the Base64 output;
 * decryption decodes the Base64 and reads the plain bytes as UTF-8.
 */
package com.renlabex.framework.util.util;

import android.util.Base64;

import com.galbetro.aes.FooTools;
import com.renlabex.framework.util.config.BasicConfig;

import java.nio.charset.Charset;
import java.security.Key;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
    static String algorithm = "DES";
    static String charset = "UTF-8";
    /**
     * Throws whatever decrypt throws, for example when the text is not valid Base64 or the cipher
     * cannot process it with this key.
     */
    public static String decryptWithDefaultKey(String s) throws Exception {
        String key;
        key = FooTools.getEmojik(BasicConfig.INSTANCE.getAppContext(), 0);
        return decrypt(s, key);
    }
    public static String decrypt(String s, String key) throws Exception {
        // Null or empty input gives null rather than an exception.
        if (StringUtils2.isEmpty(s)) {
            return null;
        }

        byte[] btValue = decrypt(Base64.decode(s, Base64.DEFAULT), key);
        return new String(btValue, charset);
    }

    public static String encryptWithDefaultKey(String s) throws Exception {
        String key = FooTools.getEmojik(BasicConfig.INSTANCE.getAppContext(), 0);
        // Whitespace is removed before encryption, so decrypting gives back the input without its
        // spaces and line breaks. Flag 0 is Base64.DEFAULT, which breaks lines every 76
        // characters.
        byte[] value1 = Base64.encode(encrypt(removeWhitespace(s).getBytes(charset), key), 0);
        String value2 = StringUtils2.bytesToString(value1, Charset.defaultCharset());
        // Stripping whitespace removes those line breaks and gives one-line output; Base64
        // decoding accepts the text either way.
        return removeWhitespace(value2);
    }

    private static byte[] decrypt(byte[] s, String key) throws Exception {
        Key k = buildDesKey(key);
        return doDecrypt(s, k, algorithm);
    }

    private static byte[] doDecrypt(byte[] s, Key key, String algorithm) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(s);
    }

    private static byte[] doEncrypt(byte[] s, Key key, String algorithm) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(s);
    }

    private static byte[] encrypt(byte[] s, String key) throws Exception {
        Key k = buildDesKey(key);
        return doEncrypt(s, k, algorithm);
    }

    public static SecretKey buildDesKey(String key)  throws Exception {
        // DESKeySpec uses the first 8 bytes of the key string in the default charset and throws
        // InvalidKeyException when there are fewer than 8.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
        return keyFactory.generateSecret(keySpec);
    }

    /**
     * Null gives an empty string.
     */
    public static String removeWhitespace(String str) {
        String ret = "";
        if (str != null) {
            // \s* matches every run of whitespace, which includes tab, carriage return and
            // newline; for example "a b\nc" becomes "abc".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            ret = m.replaceAll("");
        }

        return ret;
    }
}
