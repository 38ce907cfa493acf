/*
 * Checks that ThreadUtil.sleep reports true after a normal sleep and false when the thread is
 * already interrupted.
 */
package valdanex.util;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import valdanex.logging.Logger;

public class ThreadUtilTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void sleepAndInterrupt()
	{
		assertTrue(ThreadUtil.sleep(1));
		// Logging goes to the temporary folder.
		Logger.SET_LOG_DIR(tmp.getRoot().getPath());
		Thread.currentThread().interrupt();
		assertFalse(ThreadUtil.sleep(10000));
	}
}
