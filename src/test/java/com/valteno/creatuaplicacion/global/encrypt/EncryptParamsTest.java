/*
 * Pins the plain-text layout each request parameter class builds from a User and a date. It then
 * checks BaseEncrypt.encrypt by decrypting the output with AES in CBC mode and comparing it with
 * getParameters. The two tests are separate, so a changed separator or field order fails the
 * first, while a changed key, IV or padding fails the second.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valteno.creatuaplicacion.global.model.User;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The encrypted "codigoencriptado" the backend reads: field layout of each request, and the cipher. */
public class EncryptParamsTest {

    /**
     * Epoch milliseconds. Some classes print this value raw, and UserPlusDateRequestParams formats
     * it as a day.
     */
    private static final long NOON_12_DEC_2025_UTC = 1765540800000L;

    @Test
    public void eachRequestJoinsItsFieldsInItsOwnOrder() {
        User u = user("clave456");
        // Fields are joined with |, with no trailing separator.
        assertEquals("DEMO73|12/12/2025 10:30", new AppIdRequestParams("DEMO73", "12/12/2025 10:30").getParameters());
        assertEquals("12/12/2025", new DateRequestParams("12/12/2025").getParameters());
        // Login order is app id, device, token, email, password, then the date string.
        assertEquals("73|dev-1|tok-1|pablo@demo-shop.example|clave456|12/12/2025 10:30",
                new LoginRequestParams(u, "12/12/2025 10:30").getParameters());
        assertEquals("73|dev-1|tok-1|pablo@demo-shop.example|clave456", new UserRequestParams(u).getParameters());
        // User-scoped requests put the user id after the app id. This one ends with token then
        // time, while the points request leaves the token out.
        assertEquals("73|2|pablo@demo-shop.example|clave456|dev-1|tok-1|" + NOON_12_DEC_2025_UTC,
                new EditProfileRequestParams(u, NOON_12_DEC_2025_UTC).getParameters());
        assertEquals("73|2|pablo@demo-shop.example|clave456|dev-1|" + NOON_12_DEC_2025_UTC,
                new PointVouchersRequestParams(u, NOON_12_DEC_2025_UTC).getParameters());
        // The same millisecond value becomes a day-only date string here.
        assertEquals("73|2|pablo@demo-shop.example|clave456|dev-1|12/12/2025",
                new UserPlusDateRequestParams(u, NOON_12_DEC_2025_UTC).getParameters());
        assertEquals("73|2|pablo@demo-shop.example|clave456|dev-1|2025-12-12",
                new UserPlusStringDateRequestParams(u, "2025-12-12").getParameters());
    }

    @Test
    public void encryptedTextIsHexThatDecryptsBackWithTheSharedKey() throws Exception {
        // A one-character password, and a long one with non-ASCII characters that spans several
        // 16-byte blocks and multi-byte UTF-8.
        for (String password : new String[]{"x", "contraseña con €, de más de un bloque AES"}) {
            BaseEncrypt params = new LoginRequestParams(user(password), "12/12/2025 10:30");
            String sent = params.encrypt();
            // The output must be lowercase hex in whole 32-character groups, each group one
            // 16-byte AES block.
            assertTrue(sent, sent.matches("([0-9a-f]{32})+"));
            assertEquals(params.getParameters(), decrypt(sent));
        }
    }

    private static String decrypt(String hex) throws Exception {
        // Two hex digits per byte, so the byte count is half the string length.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and the IV are the 16 ASCII bytes of each literal.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("c7a4568a1e6a3a43".getBytes(US_ASCII), "AES"),
                new IvParameterSpec("0f1e2d3c4b5a6978".getBytes(US_ASCII)));
        return new String(cipher.doFinal(bytes), UTF_8);
    }

    private static User user(String password) {
        User u = new User();
        u.setAppId(73);
        u.setId(2);
        u.setEmail("pablo@demo-shop.example");
        u.setPassword(password);
        u.setDeviceId("dev-1");
        u.setGcmToken("tok-1");
        return u;
    }
}
