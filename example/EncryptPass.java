/*
 * Prints the second argument encrypted with the key file named by the first argument.
 */
import com.fenvanix.bfc.ws.security.share.UserConfig;

/**
 * Exemplo: EncryptPass ARQUIVO_DA_CHAVE SENHA.
 */
public class EncryptPass {

    public static void main(String[] args) throws Exception {
        System.out.println(new UserConfig(args[0]).encryptPass(args[1]));
    }
}
