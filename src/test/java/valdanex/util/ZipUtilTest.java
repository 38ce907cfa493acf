/*
 * Tests ZipUtil by zipping a small folder or a single file inside a temporary folder, unzipping it
 * and comparing the contents. It also checks entries that escape the output folder, a corrupted
 * stored entry and a write to a full device. The test folder holds a nested file, so
 * subdirectories must be walked. The four-argument zip takes a base path, placed before each entry
 * name, and a compression level.
 */
package valdanex.util;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File write(File file, String content) throws Exception
	{
		// Creates parent folders so that nested paths like sub/b.txt can be written.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes("UTF-8"));
		return file;
	}

	private String read(File file) throws Exception
	{
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	private File folder() throws Exception
	{
		File src = tmp.newFolder("src");
		write(new File(src, "a.txt"), "alpha alpha alpha");
		write(new File(src, "sub/b.txt"), "beta");
		return src;
	}

	private void assertUnzipsFolder(File zip, String prefix) throws Exception
	{
		File out = new File(tmp.getRoot(), "out");
		ZipUtil.unzip(zip.getPath(), out.getPath());
		assertEquals("alpha alpha alpha", read(new File(out, prefix + "a.txt")));
		assertEquals("beta", read(new File(out, prefix + "sub/b.txt")));
	}

	@Test
	public void folderAtDefaultLevel() throws Exception
	{
		File zip = new File(tmp.getRoot(), "f.zip");
		ZipUtil.zip(folder().getPath(), zip.getPath());
		assertTrue(ZipUtil.isZipFile(zip));
		assertUnzipsFolder(zip, "");
	}

	@Test
	public void folderStoredUnderBasePath() throws Exception
	{
		File zip = new File(tmp.getRoot(), "s.zip");
		ZipUtil.zip(folder().getPath(), zip.getPath(), "base", 0);
		try (ZipFile zipFile = new ZipFile(zip))
		{
			// Level 0 stores entries uncompressed.
			assertEquals(ZipEntry.STORED, zipFile.getEntry("base/a.txt").getMethod());
		}
		assertUnzipsFolder(zip, "base/");
	}

	@Test
	public void singleFile() throws Exception
	{
		File one = write(new File(tmp.getRoot(), "one.txt"), "only");
		File zip = new File(tmp.getRoot(), "one.zip");
		ZipUtil.zip(one.getPath(), zip.getPath());
		File out = new File(tmp.getRoot(), "out");
		ZipUtil.unzip(zip.getPath(), out.getPath());
		assertEquals("only", read(new File(out, "one.txt")));
		assertFalse(ZipUtil.isZipFile(one));
	}

	@Test
	public void entryClimbingOutIsNotWritten() throws Exception
	{
		File zip = new File(tmp.getRoot(), "evil.zip");
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip)))
		{
			// This name resolves to the temporary root, next to out. The test expects it to be
			// skipped while the next entry is still extracted.
			zos.putNextEntry(new ZipEntry("../out-evil.txt"));
			zos.write("evil".getBytes("UTF-8"));
			zos.putNextEntry(new ZipEntry("good.txt"));
			zos.write("good".getBytes("UTF-8"));
		}
		File out = new File(tmp.getRoot(), "out");
		ZipUtil.unzip(zip.getPath(), out.getPath());
		assertFalse(new File(tmp.getRoot(), "out-evil.txt").exists());
		assertEquals("good", read(new File(out, "good.txt")));
	}

	@Test(expected = IOException.class)
	public void damagedEntryFailsUnzip() throws Exception
	{
		File one = write(new File(tmp.getRoot(), "one.txt"), "stored data");
		File zip = new File(tmp.getRoot(), "one.zip");
		// Stored at level 0, the text appears verbatim in the archive.
		ZipUtil.zip(one.getPath(), zip.getPath(), "", 0);
		// ISO-8859-1 maps each byte to one char and back, so the rewrite changes only one byte.
		// The CRC then no longer matches, and unzip must throw.
		String bytes = new String(Files.readAllBytes(zip.toPath()), "ISO-8859-1");
		Files.write(zip.toPath(), bytes.replace("stored data", "stored dat!").getBytes("ISO-8859-1"));
		ZipUtil.unzip(zip.getPath(), new File(tmp.getRoot(), "out").getPath());
	}

	@Test(expected = IOException.class)
	public void fullDiskFailsZip() throws Exception
	{
		// Writes to /dev/full fail with no space left on the device; the test is skipped where
		// that device is absent.
		Assume.assumeTrue(new File("/dev/full").exists());
		ZipUtil.zip(tmp.newFolder("empty").getPath(), "/dev/full");
	}
}
