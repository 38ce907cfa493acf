/*
 * Tests SystemInfo's platform string and its OS checks by overwriting the os.name and os.arch
 * system properties.
 */
package valdanex.util;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class SystemInfoTest
{
	/**
	 * Each test instance saves these values, and they are put back after each test so later tests
	 * see the real values.
	 */
	private final String osName = System.getProperty("os.name");
	private final String osArch = System.getProperty("os.arch");

	@After
	public void restore()
	{
		System.setProperty("os.name", osName);
		System.setProperty("os.arch", osArch);
	}

	private void set(String name, String arch)
	{
		System.setProperty("os.name", name);
		System.setProperty("os.arch", arch);
	}

	@Test
	public void platform()
	{
		set("Windows 10", "amd64");
		assertEquals("win64", SystemInfo.getPlatform());
		set("Linux", "i386");
		assertEquals("linux32", SystemInfo.getPlatform());
		set("Mac OS X", "x86_64");
		// Mac gets no bitness suffix.
		assertEquals("mac", SystemInfo.getPlatform());
		set("FreeBSD", "x86_64");
		// An unrecognised OS yields only the word size.
		assertEquals("64", SystemInfo.getPlatform());
	}

	@Test
	public void isChecks()
	{
		set("Windows 10", "amd64");
		assertTrue(SystemInfo.isWindows());
		assertFalse(SystemInfo.isUnix());
		set("Mac OS X", "x86_64");
		assertTrue(SystemInfo.isMac());
		assertFalse(SystemInfo.isWindows());
		set("AIX", "ppc64");
		// AIX counts as Unix, and SunOS counts as Solaris.
		assertTrue(SystemInfo.isUnix());
		set("SunOS", "sparc");
		assertTrue(SystemInfo.isSolaris());
		assertFalse(SystemInfo.isMac());
	}
}
