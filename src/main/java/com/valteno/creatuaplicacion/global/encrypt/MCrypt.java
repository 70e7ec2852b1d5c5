/*
 * Encrypts text with AES in CBC mode using a fixed key and IV, and turns the cipher bytes into hex
 * text. The key and IV specs are built once in the constructor. A new Cipher is made and set up on
 * each encrypt call, so calls share no cipher state.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the request parameters: AES/CBC/PKCS5Padding over the UTF-8 text, with the key and
 * IV that the backend decrypts with.
 */
public class MCrypt {

    private static final String KEY = "c7a1f0e2b3d4a5f6";

    private static final String IV = "0f1e2d3c4b5a6978";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private final SecretKeySpec keySpec;

    private final IvParameterSpec ivSpec;

    public MCrypt() {
        // 16 ASCII characters give a 16-byte key, which makes this AES-128.
        keySpec = new SecretKeySpec(KEY.getBytes(Charset.forName("US-ASCII")), "AES");
        // CBC with AES needs a 16-byte IV, and this text has 16 characters.
        ivSpec = new IvParameterSpec(IV.getBytes(Charset.forName("US-ASCII")));
    }

    public byte[] encrypt(String text) throws Exception {

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

        return cipher.doFinal(text.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * Lowercase hex, two digits a byte.
     */
    public static String bytesToHex(byte[] data) {

        char[] result = new char[data.length * 2];

        for (int i = 0; i < data.length; i++) {
            // Masking turns the signed byte into 0–255; without it a byte of -1 would give a
            // negative value and an index outside the table. For 0x3c, v=60, the high digit is
            // HEX[3] and the low one is HEX[12], which gives "3c".
            int v = data[i] & 0xff;
            result[i * 2] = HEX[v >>> 4];
            result[i * 2 + 1] = HEX[v & 0x0f];
        }

        return new String(result);
    }
}
