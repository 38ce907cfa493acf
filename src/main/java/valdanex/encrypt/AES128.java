/*
 * Encrypts and decrypts raw byte arrays with AES in CBC mode with PKCS5 padding, using one byte
 * array as both the key and the IV. A main method round-trips a fixed 16-byte block and prints
 * each stage.
 */
package valdanex.encrypt;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.ArrayUtils;

import valdanex.logging.Logger;
import valdanex.util.ArrayUtil;

public class AES128 {
    /**
     * The key must be exactly 16 bytes. It also serves as the CBC IV, which must match the 16-byte
     * AES block, so a 24- or 32-byte key fails at init with InvalidAlgorithmParameterException.
     */
    public static byte[] encrypt(byte[] plain, byte[] key)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKey secretKey = new SecretKeySpec(key, "AES");
        IvParameterSpec iv = new IvParameterSpec(key);
        aes.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        // PKCS5 always adds padding, so 16 plain bytes yield 32 cipher bytes, a full extra block.
        return aes.doFinal(plain);
    }

    /**
     * Mirrors encrypt with the same transformation and the same key-derived IV. A wrong key or
     * altered cipher typically surfaces as BadPaddingException.
     */
    public static byte[] decrypt(byte[] cipher, byte[] key)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKey secretKey = new SecretKeySpec(key, "AES");
        IvParameterSpec iv = new IvParameterSpec(key);
        aes.init(Cipher.DECRYPT_MODE, secretKey, iv);
        return aes.doFinal(cipher);
    }

    public static void main(String[] args) {
        Logger.DEBUG("Encrypt test...");
        byte[] key = {
                0x0, 0x1, 0x2, 0x3,
                0x4, 0x5, 0x6, 0x7,
                0x8, 0x9, 0xa, 0xb,
                0xc, 0xd, 0xe, 0xf
        };
        byte[] content = {
                0xf, 0xe, 0xd, 0xc,
                0xb, 0xa, 0x9, 0x8,
                0x7, 0x6, 0x5, 0x4,
                0x3, 0x2, 0x1, 0x0
        };
        try {
            System.out.println("Content:");
            ArrayUtil.printArray(ArrayUtils.toObject(content));
            // The 16-byte content encrypts to 32 bytes, and decrypting with the same key prints
            // the original 16 values again.
            byte[] cipher = encrypt(content, key);
            System.out.println("Cipher:");
            ArrayUtil.printArray(ArrayUtils.toObject(cipher));
            byte[] plain = decrypt(cipher, key);
            ArrayUtil.printArray(ArrayUtils.toObject(plain));
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }
}
