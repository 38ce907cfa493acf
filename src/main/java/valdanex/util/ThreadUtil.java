/*
 * Sleeps for the given milliseconds, returning false after logging if interrupted.
 */
package valdanex.util;

import valdanex.logging.Logger;

public class ThreadUtil
{
	public static boolean sleep(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch (InterruptedException e)
		{
			Logger.ERROR(e);
			return false;
		}
		
		return true;
	}
}
