/*
 * Static array helpers: a null-or-empty check for two-dimensional int arrays, and printing an
 * array to standard output.
 */
package valdanex.util;

import java.util.Arrays;

public class ArrayUtil
{
	public static boolean isEmpty(int[][] array)
	{
		return array == null || array.length == 0;
	}

	public static void printArray(Object[] array)
	{
		System.out.println(Arrays.toString(array));
	}
}
