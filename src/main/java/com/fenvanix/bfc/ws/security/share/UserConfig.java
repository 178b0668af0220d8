package com.fenvanix.bfc.ws.security.share;

import com.fenvanix.bfc.ws.a;
import com.fenvanix.bfc.ws.c;
import com.fenvanix.bfc.ws.d;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Classe de configurações de usuário.
 */

public class UserConfig{
    
    private PublicKey publicKey;
    
    /**
     * Construtor padrão.
     */
    public UserConfig() { }

    /**
     * Construtor com o arquivo da chave pública.
     * 
     * @param inputStream InputStream arquivo da chave pública.
     */
    public UserConfig(InputStream inputStream) {
        if(inputStream != null){
            publicKey = getPassPublicKey(inputStream);
        }
    }

    /**
     * Construtor com caminho do arquivo da chave pública.
     * 
     * @param pathPublicKey Caminho do arquivo da chave pública.
     * @throws c
     */
    public UserConfig(String pathPublicKey) throws c {
        if(pathPublicKey != null){
            publicKey = loadPublicKey(pathPublicKey);
        }
    }
    
    

    /**
     * Método para criptografar uma senha.
     * 
     * @param password Senha a ser criptografada.
     * @return Senha criptografada.
     * @throws c
     */
    public String encryptPass(String password) throws c {
        
        // The key stays null after the default constructor or a null argument, so encryption fails
        // here until setKeyFilePath succeeds.
        if(this.publicKey == null){
            throw new c("O caminho do arquivo da chave pública precisa ser informado");
        }
        
        try {

                Cipher cipher = d.a(Cipher.ENCRYPT_MODE,"RSA", this.publicKey,null);
                // A null password throws NullPointerException, not c.
                return a.a(cipher.doFinal( password.getBytes(StandardCharsets.UTF_8)),24);

        } catch (IllegalBlockSizeException | BadPaddingException ex) {
            // Only these two cipher failures are wrapped, keeping the message and cause.
            throw new c(ex.getMessage(), ex);
        }
    }
    
    public PublicKey getPassPublicKey(InputStream inputStream){
        return d.a(null, inputStream, "RSA").getPublic();
    }

    public UserConfig setKeyFilePath(String keyFilePath) throws c {
       // If loading throws, the previous key is kept, since the field is assigned only after a
       // successful load.
       this.publicKey = loadPublicKey(keyFilePath);
       return this;
    }
    
    private PublicKey loadPublicKey(String pathKey) throws c {
        return d.a(null, pathKey,"RSA").getPublic();
    }
}
