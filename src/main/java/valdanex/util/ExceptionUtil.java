/*
 * Turns an exception's full stack trace into a string through Commons Lang.
 */
package valdanex.util;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class ExceptionUtil
{
	public static String getStackTrace(Exception e)
	{
		return ExceptionUtils.getStackTrace(e);
	}
}
