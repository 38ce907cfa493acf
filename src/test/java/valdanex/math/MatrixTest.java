/*
 * Tests the integer matrix product, the product over GF(2^8) and hex printing; mismatched sizes
 * yield null.
 */
package valdanex.math;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MatrixTest
{
	@Test
	public void multiAndMismatchedSizes()
	{
		int[][] a = { { 1, 2, 3 }, { 4, 5, 6 } };
		int[][] b = { { 7, 8 }, { 9, 10 }, { 11, 12 } };
		// Top-left entry: 1*7 + 2*9 + 3*11 = 58.
		assertArrayEquals(new int[][] { { 58, 64 }, { 139, 154 } }, Matrix.multi(a, b));
		// A 2x3 matrix times a 2x3 matrix puts three columns against two rows, so the result is
		// null.
		assertNull(Matrix.multi(a, a));
	}

	@Test
	public void gf8MixColumnsAndItsInverse()
	{
		// This is the AES MixColumns matrix and the next one is its inverse, so applying both must
		// give the column back.
		int[][] mix = { { 2, 3, 1, 1 }, { 1, 2, 3, 1 }, { 1, 1, 2, 3 }, { 3, 1, 1, 2 } };
		int[][] inverse = { { 14, 11, 13, 9 }, { 9, 14, 11, 13 }, { 13, 9, 14, 11 }, { 11, 13, 9, 14 } };
		int[][] column = { { 0xdb }, { 0x13 }, { 0x53 }, { 0x45 } };
		int[][] mixed = Matrix.GF8Multi(mix, column);
		assertArrayEquals(new int[][] { { 0x8e }, { 0x4d }, { 0xa1 }, { 0xbc } }, mixed);
		assertArrayEquals(column, Matrix.GF8Multi(inverse, mixed));
		assertNull(Matrix.GF8Multi(new int[0][], column));
	}

	@Test
	public void printWritesHexLines()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try
		{
			Matrix.print(new int[][] { { 10, 255 }, { 1, 0 } });
		}
		finally
		{
			System.setOut(out);
		}
		String[] lines = buffer.toString().split("\\R");
		// Values print as unpadded lower-case hex, tab-separated, one row per line, with one
		// unchecked line before and one after the rows, four in all.
		assertEquals("a\tff", lines[1]);
		assertEquals("1\t0", lines[2]);
		assertEquals(4, lines.length);
	}
}
