/*
 * String helpers: the Commons Lang empty check, plus conversion between byte arrays and lower-case
 * hex text.
 */
package valdanex.util;

import org.apache.commons.lang3.StringUtils;

public class StringUtil
{
	public static boolean isEmpty(String str)
	{
		return StringUtils.isEmpty(str);
	}

	/**
	 * Two lower-case hex digits a byte.
	 */
	public static String bytesToHex(byte[] bytes)
	{
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes)
		{
			// A negative byte prints unsigned, so -1 becomes ff.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	public static byte[] hextoBytes(String hex)
	{
		// An odd trailing character is dropped; each pair is parsed in base 16, so ff gives 255,
		// which the cast turns into -1.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
		{
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
