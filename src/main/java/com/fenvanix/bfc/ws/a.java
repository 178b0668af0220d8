package com.fenvanix.bfc.ws;

import java.util.Base64;

/**
 * Codificação Base64: 16 = alfabeto seguro para URL, 8 = uma só linha.
 */
public class a {

    public static String a(byte[] bytes, int options) {
        String text = ((options & 8) != 0 ? Base64.getEncoder() : Base64.getMimeEncoder()).encodeToString(bytes);
        return (options & 16) != 0 ? text.replace('+', '-').replace('/', '_') : text;
    }
}
