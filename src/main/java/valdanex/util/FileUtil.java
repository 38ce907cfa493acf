package valdanex.util;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class FileUtil
{
	public static boolean mkdirs(String path)
	{
		return new File(path).mkdirs();
	}

	/**
	 * Appends the content and a line break, creating the file when absent.
	 */
	public static void appendFile(String content, String path) throws IOException
	{
		FileUtils.writeStringToFile(new File(path), content + System.lineSeparator(), "UTF-8", true);
	}

	public static long crc32(String path) throws IOException
	{
		return FileUtils.checksumCRC32(new File(path));
	}
}
