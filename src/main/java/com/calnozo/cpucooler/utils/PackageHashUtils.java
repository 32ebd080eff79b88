/*
 * Signum 1 keeps the digest positive and %032x pads it, so a digest starting with a zero byte
 * still gives 32 digits; any failure, null text included, becomes IllegalStateException.
 */
package com.calnozo.cpucooler.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class PackageHashUtils {
    /** The MD5 digest of text's UTF-8 bytes, as 32 lower-case hex digits. */
    public static String getHash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
