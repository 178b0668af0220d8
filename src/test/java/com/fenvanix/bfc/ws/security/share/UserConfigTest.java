/*
 * Checks that the output of UserConfig.encryptPass decrypts back to the password with the matching
 * RSA private key. The key is supplied either as a file path or as a stream. The tests also check
 * that a missing key or key file raises c. One RSA pair, generated once per class, is shared by
 * the round-trip tests.
 */
package com.fenvanix.bfc.ws.security.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fenvanix.bfc.ws.c;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Testes de UserConfig.
 */
public class UserConfigTest {

    /**
     * The non-ASCII letters make the comparison depend on the password bytes being UTF-8, which
     * decrypt assumes.
     */
    private static final String PASSWORD = "senhação";

    private static KeyPair pair;

    @BeforeClass
    public static void createPair() throws Exception {
        pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    }

    @Test
    public void encryptsWithKeyFromPath() throws Exception {
        // Files.write needs the target directory to exist already.
        Files.write(Path.of("target/chave.der"), pair.getPublic().getEncoded());
        assertEquals(PASSWORD, decrypt(new UserConfig().setKeyFilePath("target/chave.der").encryptPass(PASSWORD)));
    }

    @Test
    public void encryptsWithKeyFromStream() throws Exception {
        UserConfig config = new UserConfig(new ByteArrayInputStream(pair.getPublic().getEncoded()));
        assertEquals(PASSWORD, decrypt(config.encryptPass(PASSWORD)));
    }

    @Test
    public void failsWithoutKey() {
        assertThrows(c.class, () -> new UserConfig().encryptPass(PASSWORD));
        // setKeyFilePath throws as soon as the file is missing, before any encryption is
        // attempted.
        assertThrows(c.class, () -> new UserConfig().setKeyFilePath("ausente.der"));
    }

    private static String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        // The URL-safe decoder throws on '+', '/' or line breaks, so the output must be
        // single-line URL-safe Base64.
        return new String(cipher.doFinal(Base64.getUrlDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
