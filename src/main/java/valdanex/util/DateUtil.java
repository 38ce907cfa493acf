/*
 * Formats the current local date and time as text shaped like yyyy-MM-dd HH:mm:ss.
 */
package valdanex.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil
{
	public static String getCurrentDateTimeStr()
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
