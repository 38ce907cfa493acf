/*
 * Converts boxed Integer, Double, Float and String values to int or double; isInt and isDouble
 * report whether the matching parse succeeds without throwing.
 */
package valdanex.util;

public class NumberUtil
{
	public static int longToInt(long ld)
	{
		// The conversion goes through the decimal string, so a value outside the int range throws
		// NumberFormatException instead of being truncated.
		return Integer.parseInt(String.valueOf(ld));
	}
	public static boolean isInt(Object value)
	{
		try
		{
			parseInt(value);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	public static boolean isDouble(Object value)
	{
		try
		{
			parseDouble(value);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	public static int parseInt(Object number) throws Exception
	{
		if (number instanceof Integer)
		{
			return (Integer) number;
		}
		if (number instanceof Double)
		{
			// Double and Float are truncated toward zero, so 2.9 gives 2, but a String must hold a
			// plain integer, so "2.9" throws; Long and other types fall through to the exception.
			return ((Double) number).intValue();
		}
		if (number instanceof Float)
		{
			return ((Float) number).intValue();
		}
		if (number instanceof String)
		{
			return Integer.parseInt((String) number);
		}
		throw new Exception("Parse integer error");
	}
	
	public static double parseDouble(Object number) throws Exception
	{
		if (number instanceof Integer)
		{
			return ((Integer) number).doubleValue();
		}
		if (number instanceof Double)
		{
			return (double) number;
		}
		if (number instanceof Float)
		{
			return ((Float) number).doubleValue();
		}
		if (number instanceof String)
		{
			return Double.parseDouble((String) number);
		}
		throw new Exception("Parse double error");
	}
}
