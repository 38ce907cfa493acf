/*
 * Tests NumberUtil's parsing, its type checks and its long-to-int narrowing.
 */
package valdanex.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class NumberUtilTest
{
	@Test
	public void parseRules() throws Exception
	{
		assertEquals(42, NumberUtil.parseInt("42"));
		// Doubles and floats truncate toward zero: -2.9 gives -2, and 3.7f gives 3.
		assertEquals(-2, NumberUtil.parseInt(-2.9));
		assertEquals(3, NumberUtil.parseInt(3.7f));
		assertEquals(1.5, NumberUtil.parseDouble("1.5"), 0);
		assertEquals(7.0, NumberUtil.parseDouble(7), 0);
	}

	@Test
	public void isIntAndIsDouble()
	{
		assertFalse(NumberUtil.isInt("1.5"));
		// A double argument passes isInt even though the string 1.5 fails it; a long passes
		// neither check.
		assertTrue(NumberUtil.isInt(1.5));
		assertFalse(NumberUtil.isInt(5L));
		assertFalse(NumberUtil.isInt(null));
		assertTrue(NumberUtil.isDouble("1.5"));
		assertFalse(NumberUtil.isDouble("x"));
		assertFalse(NumberUtil.isDouble(5L));
	}

	@Test
	public void longToInt()
	{
		assertEquals(-123, NumberUtil.longToInt(-123L));
		try
		{
			NumberUtil.longToInt(Integer.MAX_VALUE + 1L);
			// fail throws an AssertionError, which the NumberFormatException catch does not
			// swallow.
			fail("an out-of-range long must throw");
		}
		catch (NumberFormatException e)
		{
		}
	}
}
