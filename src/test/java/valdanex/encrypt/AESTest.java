/*
 * JUnit tests for the AES helpers: a password-based string round trip with hex output, a
 * byte-array AES128 round trip under a fixed 16-byte key, failure under a different key, and the
 * text that AES128's main method prints. Before each test the shared Logger is pointed at a
 * temporary folder, so any log files written during a test land there.
 */
package valdanex.encrypt;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import valdanex.logging.Logger;

public class AESTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Sixteen bytes, the key length for AES-128.
     */
    private final byte[] key = "0123456789abcdef".getBytes();

    @Before
    public void logToTemp() {
        Logger.SET_LOG_DIR(tmp.getRoot().getPath());
    }

    @Test
    public void aes256RoundTripAndWrongPassword() {
        String cipher = AES.encrypt("secret text", "pw");
        assertTrue(cipher.matches("[0-9a-f]+"));
        assertEquals("secret text", AES.decrypt(cipher, "pw"));
        // A wrong password is expected to yield null rather than an exception.
        assertNull(AES.decrypt(cipher, "other"));
    }

    @Test
    public void aes128RoundTrip() throws Exception {
        byte[] plain = "some bytes to hide".getBytes();
        byte[] cipher = AES128.encrypt(plain, key);
        assertFalse(Arrays.equals(plain, cipher));
        assertArrayEquals(plain, AES128.decrypt(cipher, key));
    }

    @Test(expected = GeneralSecurityException.class)
    public void aes128DecryptWithAnotherKeyFails() throws Exception {
        byte[] cipher = AES128.encrypt("some bytes to hide".getBytes(), key);
        AES128.decrypt(cipher, "fedcba9876543210".getBytes());
    }

    @Test
    public void demoPrintsContentCipherAndPlainAgain() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Standard output is swapped for a buffer and restored in finally, even if main throws.
        System.setOut(new PrintStream(buffer));
        try {
            AES128.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String content = "[15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0]";
        String[] lines = buffer.toString().split("\\R");
        // The first output line is not checked. The plaintext line must appear both before and
        // after the cipher line, and the cipher line must hold 32 comma-separated values.
        assertEquals("Content:", lines[1]);
        assertEquals(content, lines[2]);
        assertEquals("Cipher:", lines[3]);
        assertEquals(32, lines[4].split(", ").length);
        assertEquals(content, lines[5]);
    }
}
