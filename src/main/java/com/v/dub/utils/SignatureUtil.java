/*
 * Builds the request signature as a 32-character lowercase hex MD5 string.
 */
package com.v.dub.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SignatureUtil {

    /**
     * Lowercase hex MD5 of appKey + "+" + appSecret + "+" + timestamp, as the TTS server checks it.
     */
    public static String getSignature(String appKey, String appSecret, String timestamp) {
        try {
            // The joined string is encoded as UTF-8 before hashing, so non-ASCII keys hash the
            // same on every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest((appKey + "+" + appSecret + "+" + timestamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned, so -1 prints as "ff", and %02x pads
                // 0x0a to "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // The signature is "" when the digest can't be computed, and no exception reaches the
            // caller.
            return "";
        }
    }
}
