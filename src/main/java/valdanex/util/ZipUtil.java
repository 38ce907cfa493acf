/*
 * Builds zip archives from a file or a directory tree, extracts them, and checks whether a file
 * starts with a zip signature. The public zip overloads open the output stream and pass it to a
 * private recursive writer, which adds one entry per file and one per directory below a non-empty
 * base path. Unzip writes each file entry under the destination, creating parent folders and
 * skipping entries whose resolved path falls outside it.
 */
package valdanex.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

public class ZipUtil
{
	/**
	 * isZipFile compares the first four bytes of a file against these two arrays, so both must
	 * stay exactly four bytes long to match its fixed buffer.
	 */
	private static byte[] ZIP_HEADER_1 = new byte[] { 0x50, 0x4b, 0x03, 0x04 }; // normal zip
	private static byte[] ZIP_HEADER_2 = new byte[] { 0x50, 0x4b, 0x05, 0x06 }; // empty zip

	public static void zip(String sourcePath, String destPath)
			throws IOException
	{
		// Level 8 compresses strongly; level 0 switches to STORED entries below.
		zip(sourcePath, destPath, "", 8);
	}

	/**
	 * basePath prefixes every entry name in the archive; an empty one places a directory source's
	 * children, or a file source's own name, at the archive root.
	 */
	public static void zip(String sourcePath, String destPath, String basePath)
			throws IOException
	{
		zip(sourcePath, destPath, basePath, 8);
	}

	public static void zip(String sourcePath, String destPath, String basePath,
			int level) throws IOException
	{

		ZipOutputStream zos = null;
		try
		{
			zos = new ZipOutputStream(new FileOutputStream(destPath));
			zos.setLevel(level);
			zip(zos, new File(sourcePath), basePath, level);
			zos.close();
		}
		catch (FileNotFoundException e)
		{
			throw e;
		}
		finally
		{
			// The close above finishes the archive and throws on error; this one only releases the
			// stream after an earlier error.
			IOUtils.closeQuietly(zos);
		}
	}

	private static void zip(ZipOutputStream zos, File source, String basePath,
			int level) throws IOException
	{
		if(source.isDirectory())
		{
			ZipEntry entry = null;
			try
			{
				if (!StringUtil.isEmpty(basePath))
				{
					// The trailing slash marks a directory entry. Zipping a folder holding a.txt
					// and sub/b.txt under base x yields x/, x/a.txt, x/sub/ and x/sub/b.txt; with
					// an empty base, the top folder gets no entry of its own.
					entry = new ZipEntry(basePath + "/");
					zos.putNextEntry(entry);
					zos.closeEntry();
				}

				// listFiles gives no ordering guarantee, so entry order follows whatever the file
				// system returns.
				for (File file : source.listFiles())
				{
					String entryName = file.getName();
					if (!StringUtil.isEmpty(basePath))
						entryName = basePath + "/" + file.getName();
					zip(zos, file, entryName, level);
				}
			}
			catch (IOException e)
			{
				throw e;
			}
			return;
		}

		BufferedInputStream in = null;
		try
		{
			// For a file, basePath already holds the full entry name built by the directory
			// branch; only a top-level file with an empty base falls back to its own name.
			ZipEntry entry = new ZipEntry(StringUtil.isEmpty(basePath) ? source.getName() : basePath);
			// level 0: store entries uncompressed, which requires size and CRC up front
			if(level == ZipOutputStream.STORED)
			{
				entry.setMethod(ZipEntry.STORED);
				entry.setSize(source.length());
				// For STORED, the compressed size equals the raw length, and the CRC comes from a
				// separate full read of the file before the copy below reads it again.
				entry.setCompressedSize(source.length());
				entry.setCrc(FileUtil.crc32(source.getAbsolutePath()));
			}
			zos.putNextEntry(entry);

			in = new BufferedInputStream(new FileInputStream(source));

			int readed = 0;
			// The copy runs in 10 KiB chunks until read returns -1 at end of file.
			byte[] buffer = new byte[10 * 1024];
			while ((readed = in.read(buffer)) > 0)
			{
				zos.write(buffer, 0, readed);
			}

			zos.closeEntry();
		}
		catch (IOException e)
		{
			throw e;
		}
		finally
		{
			IOUtils.closeQuietly(in);
		}
	}

	public static void unzip(String sourcePath, String destPath)
			throws IOException
	{
		ZipInputStream zis = null;
		try
		{
			zis = new ZipInputStream(new FileInputStream(sourcePath));

			ZipEntry entry = null;
			while ((entry = zis.getNextEntry()) != null)
			{
				// Directory entries are skipped because folders are created from each file's
				// parent path, so empty directories in the archive are not recreated.
				if (entry.isDirectory())
				{
					zis.closeEntry();
					continue;
				}

				File target = new File(new File(destPath), entry.getName());
				// skip entries that would be written outside the destination directory
				String destDir = new File(destPath).getCanonicalPath() + File.separator;
				if (!target.getCanonicalPath().startsWith(destDir))
				{
					zis.closeEntry();
					continue;
				}
				if (!target.getParentFile().exists())
					target.getParentFile().mkdirs();

				BufferedOutputStream bos = null;
				try
				{
					// An existing file at the target is overwritten, so when two entries share a
					// name, the later entry's contents remain.
					bos = new BufferedOutputStream(new FileOutputStream(target));
					int readed = 0;
					byte[] buffer = new byte[10 * 1024];
					while ((readed = zis.read(buffer)) > 0)
					{
						bos.write(buffer, 0, readed);
					}
					bos.flush();
					// Closing here flushes the file before the next entry; the finally close then
					// only releases the stream if copying threw.
					bos.close();
					zis.closeEntry();
				}
				catch (IOException e)
				{
					throw e;
				}
				finally
				{
					IOUtils.closeQuietly(bos);
				}
			}
		}
		catch (IOException e)
		{
			throw e;
		}
		finally
		{
			IOUtils.closeQuietly(zis);
		}
	}

	public static boolean isZipFile(File file)
	{
		if (file == null)
		{
			return false;
		}
		if (file.isDirectory())
		{
			return false;
		}
		boolean isArchive = false;
		InputStream input = null;
		try
		{
			input = new FileInputStream(file);
			byte[] buffer = new byte[4];
			int length = input.read(buffer, 0, 4);
			// Files shorter than four bytes give false, and an I/O error is printed and also gives
			// false.
			if (length == 4)
			{
				isArchive = (Arrays.equals(ZIP_HEADER_1, buffer))
						|| (Arrays.equals(ZIP_HEADER_2, buffer));
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (input != null)
			{
				try
				{
					input.close();
				}
				catch (IOException e)
				{
				}
			}
		}
		return isArchive;
	}

}
