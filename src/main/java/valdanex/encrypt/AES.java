package valdanex.encrypt;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.JNCryptor;

import valdanex.logging.Logger;
import valdanex.util.StringUtil;

/**
 * AES 256 bit 加解码工具类
 */
public class AES {

    /**
     * 用AES256 JNCRYPTOR方法
     * 加密
     * @param content 要加密的内容
     * @param password 密码
     * @return 返回hex的加密结果，失败时返回null
     */
    public static String encrypt(String content, String password) {
        try {
            JNCryptor cryptor = new AES256JNCryptor();
            byte[] plaintext = content.getBytes();
            byte[] ciphertext = cryptor.encryptData(plaintext, password.toCharArray());

            return StringUtil.bytesToHex(ciphertext);
        } catch (Exception e) {
            Logger.ERROR(e);
        }
        return null;
    }

    /**
     * 用AES256 JNCRYPTOR方法
     * 解密
     * @param content 要解密的内容
     * @param password 密码
     * @return 解密后内容，失败时返回null
     */
    public static String decrypt(String content, String password) {
        try {
            JNCryptor cryptor = new AES256JNCryptor();
            byte[] ciphertext = StringUtil.hextoBytes(content);
            byte[] plaintext = cryptor.decryptData(ciphertext, password.toCharArray());
            return new String(plaintext);
        } catch (Exception e) {
            Logger.ERROR(e);
        }
        return null;
    }
}
