/*
 * Static helpers for a SHA-1 hex digest of text, a bitmask test and a test for finite doubles.
 */
package app.payment;

import java.security.MessageDigest;

import deviceinfo.StringUtil;

public final class DigestUtils {
    public static String sha1Hex(String text) {
        try {
            // Blank input and any exception, such as a missing algorithm or charset, both return
            // null instead of a digest.
            if(StringUtil.isBlank(text)) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(text.getBytes("UTF-8"));
            byte[] hash = digest.digest();
            StringBuilder builder = new StringBuilder();

            for(int i = 0; i < hash.length; ++i) {
                // Each byte becomes two lowercase hex digits, so the 20-byte SHA-1 hash gives 40
                // characters; for a Byte, %02x prints the unsigned form, so -1 becomes ff.
                builder.append(String.format("%02x", new Object[]{Byte.valueOf(hash[i])}));
            }

            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean hasBits(int flags, int mask){
        boolean result = true;
        // Returns true when any bit of mask is set in flags, not only when all of them are;
        // hasBits(6, 3) is true.
        if((mask & flags) == 0){
            result = false;
        }
        return result;
    }

    public static boolean isFinite(double value){
        // Infinity and NaN have exponent 1024, so only they fail; zero and subnormals have
        // exponent -1023 and pass.
        return Math.getExponent(value) <= 1023;
    }
}
