/*
 * Computes MD5 digests and renders them as lowercase hex, 32 characters for the 16 digest bytes.
 * hash encodes a string as UTF-8 first, and getFileMd5 streams a file's bytes; both end in toHex.
 */
package app.crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lowercase hex: of a string, and of a file's bytes.
 */
public class HashUtils {

    /**
     * text must not be null, since its bytes are taken directly.
     */
    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must supply MD5, so this branch only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * "" when the file can't be read.
     */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The file is read 8192 bytes at a time, so it is never held in memory whole.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            // A missing file, a read error or a missing MD5 algorithm all give "" instead of an
            // exception.
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x keeps the leading zero and prints a negative byte unsigned: 0x0a gives "0a" and
            // -1 gives "ff".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
