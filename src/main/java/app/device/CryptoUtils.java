/*
 * Hashing and random-text helpers: md5Hex turns a byte array into its lowercase hex MD5 digest,
 * and randomAlphanumeric builds a string of letters and digits of the requested length.
 */
package app.device;

import java.security.MessageDigest;
import java.util.Random;

public final class CryptoUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String md5Hex(byte[] input) {
        String result = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(input);
            if (hash != null && hash.length > 0) {
                // Each byte gives two hex characters, so the 16-byte MD5 digest gives 32
                // characters. An empty string is returned if hashing fails.
                char[] out = new char[hash.length << 1];
                int cursor = 0;
                for (byte b : hash) {
                    // The shift sign-extends, so the mask is what keeps only the high nibble. For
                    // example, byte 0xAB (-85) shifts to -6, and -6 & 0xF is 10, which gives 'a'.
                    out[cursor++] = HEX_DIGITS[b >> 4 & 0xF];
                    out[cursor++] = HEX_DIGITS[b & 0xF];
                }
                result = new String(out);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static String randomAlphanumeric(int length) {
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        for (int i = 0; i < length; i++) {
            builder.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return builder.toString();
    }
}
