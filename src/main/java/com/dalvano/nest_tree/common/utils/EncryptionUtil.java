/*
 * Computes a request signature from a parameter map and a fixed secret, leaving the caller's map
 * unchanged.
 */
package com.dalvano.nest_tree.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名
 */
public class EncryptionUtil {

    private static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    /**
     * MD5 (upper-case hex) of "k1=v1&k2=v2&...&key=secret", the params taken in key order.
     */
    public static String buildSignature(Map<String, ?> params) {
        StringBuilder builder = new StringBuilder();
        // Copying into a TreeMap sorts any map type: {b=2, a=1} gives "a=1&b=2&key=…". A null
        // value prints as "null", and a null key throws.
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(params).entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append("key=").append(SIGN_SECRET);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two hex digits per byte, so the 16-byte digest becomes 32 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
