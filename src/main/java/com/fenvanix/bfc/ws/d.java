/*
 * Builds initialised ciphers and loads public keys, turning JCA failures into the checked
 * exception c. The path-based loader opens the public key file, passes it to the stream-based
 * loader and closes it afterwards. The stream-based loader returns a KeyPair whose private half is
 * always null.
 */
package com.fenvanix.bfc.ws;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Utilitários de chaves e cifras (só a chave pública é lida).
 */
public class d {

    /**
     * Lookup, padding, key and parameter failures are all subclasses of GeneralSecurityException,
     * so each of them surfaces as c.
     */
    public static Cipher a(int mode, String algorithm, Key key, AlgorithmParameterSpec params) throws c {
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(mode, key, params);
            return cipher;
        } catch (GeneralSecurityException ex) {
            throw new c(ex.getMessage(), ex);
        }
    }

    /**
     * A null public stream gives a null public key. Failures become IllegalArgumentException,
     * which the path overload catches and rewraps as c.
     */
    public static KeyPair a(InputStream privateKey, InputStream publicKey, String algorithm) {
        try {
            KeyFactory factory = KeyFactory.getInstance(algorithm);
            return new KeyPair(publicKey == null ? null : factory.generatePublic(new X509EncodedKeySpec(publicKey.readAllBytes())), null);
        } catch (GeneralSecurityException | IOException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    public static KeyPair a(String privateKeyPath, String publicKeyPath, String algorithm) throws c {
        // A missing file makes FileInputStream throw FileNotFoundException, an IOException, so the
        // caller sees c. A null resource is simply not closed.
        try (InputStream publicKey = publicKeyPath == null ? null : new FileInputStream(publicKeyPath)) {
            return a(null, publicKey, algorithm);
        } catch (IOException | IllegalArgumentException ex) {
            throw new c(ex.getMessage(), ex);
        }
    }
}
