/*
 * Tests the static Logger. Once a log directory is set, info messages go to info.log, and errors
 * go to both info.log and error.log, each line stamped with the date and time. Pointing the
 * directory at a plain file is refused.
 */
package valdanex.logging;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoggerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesInfoAndErrorLogs() throws Exception {
        File dir = new File(tmp.getRoot(), "logs");
        Logger.SET_LOG_DIR(dir.getPath());
        Logger.INFO("first");
        Logger.ERROR("tag", "broken");

        List<String> info = Files.readAllLines(new File(dir, "info.log").toPath());
        List<String> error = Files.readAllLines(new File(dir, "error.log").toPath());
        assertEquals(2, info.size());
        assertTrue(info.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\[INFO\\] first"));
        // After the level, error lines read as the tag, a colon, then the message.
        assertTrue(info.get(1).endsWith("[ERROR] tag: broken"));
        assertEquals(info.subList(1, 2), error);
    }

    @Test
    public void logDirOnAFileIsRefused() throws Exception {
        Logger.SET_LOG_DIR(tmp.getRoot().getPath());
        File file = tmp.newFile("plain.txt");
        // A valid directory is set first, so the refusal leaves it in place, and its error lands
        // in error.log there.
        Logger.SET_LOG_DIR(file.getPath());
        assertEquals(tmp.getRoot().getAbsolutePath(), Logger.GET_LOG_DIR());
        assertTrue(new File(tmp.getRoot(), "error.log").isFile());
    }
}
