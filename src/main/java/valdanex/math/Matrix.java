/*
 * Multiplies integer matrices stored as arrays of rows, either with ordinary int arithmetic or
 * over GF(2^8), and prints a matrix in hex. In the field version each cell is an XOR of products
 * from the private element routine, which builds its larger factors from repeated multiply-by-2
 * steps. Both multiplications return null when the first matrix's column count differs from the
 * second's row count, and both read column counts from row 0 only.
 */
package valdanex.math;

import valdanex.util.ArrayUtil;

public class Matrix
{
	public static int[][] multi(int[][] matrix1, int[][] matrix2)
	{
		// An input with no rows throws ArrayIndexOutOfBoundsException here; a 2x3 times a 3x4
		// passes the check below and gives a 2x4 result.
		int m1 = matrix1.length;
		int n1 = matrix1[0].length;
		int m2 = matrix2.length;
		int n2 = matrix2[0].length;
		if (n1 != m2)
		{
			return null;
		}
		
		int[][] result = new int[m1][n2];
		for (int row = 0; row < m1; row++)
		{
			for (int col = 0; col < n2; col++)
			{
				int cellValue = 0;
				for(int i = 0; i < n1; i++)
				{
					// This is int arithmetic, so large products and sums wrap around without any
					// error.
					cellValue += matrix1[row][i] * matrix2[i][col];
				}
				result[row][col] = cellValue;
			}
		}
		
		return result;
	}
	
	public static int[][] GF8Multi(int[][] matrix1, int[][] matrix2)
	{
		if(ArrayUtil.isEmpty(matrix1) || ArrayUtil.isEmpty(matrix2))
			return null;
		
		int m1 = matrix1.length;
		int n1 = matrix1[0].length;
		int m2 = matrix2.length;
		int n2 = matrix2[0].length;
		if (n1 != m2)
		{
			return null;
		}
		
		int[][] result = new int[m1][n2];
		for (int row = 0; row < m1; row++)
		{
			for (int col = 0; col < n2; col++)
			{
				int cellValue = 0;
				for(int i = 0; i < n1; i++)
				{
					// Field addition is XOR, so partial products are folded with ^= rather than
					// +=; an entry of matrix1 outside the supported factors comes back as -1,
					// which inverts every bit of the running cell.
					cellValue ^= GF8Multi(matrix1[row][i], matrix2[i][col]);
				}				
				result[row][col] = cellValue;
			}
		}
		
		return result;
	}
	
	private static int GF8Multi(int multi, int origin)
	{
		/* multiplication in GF(2^8) modulo x^8+x^4+x^3+x+1 (0x11b);
		 * only the factors 1, 2, 3, 9, 11, 13 and 14 are supported, others give -1 */
		if(multi == 1)
		{
			return origin;
		}
		else if(multi == 2)
		{
			/* multiply by x: shift left and reduce with 0x1b when the high bit overflows */
			boolean flag = false;
			// The high bit is tested before the shift because the mask drops it afterwards; for
			// 0x80 the shift gives 0x100, the mask gives 0x00 and the reduction gives 0x1b. The
			// input is taken to be a byte value from 0 to 255.
			if(origin >= 0x80)
				flag = true;
			
			origin <<= 1;
			origin &= 0xff;
			if(flag)
				origin ^= 0x1b;
			return origin;
		}
		else if(multi == 3)
		{
			/* 3 = 2 + 1 */
			int temp = GF8Multi(2, origin);
			// Example: 0x57 doubles to 0xae, and 0xae ^ 0x57 gives 0xf9.
			origin = temp ^ origin;
			return origin;
		}
		else if(multi == 9)
		{
			/**
			 * 8 + 1 = 1001
			 */
			int temp = GF8Multi(2, GF8Multi(2, GF8Multi(2, origin)));
			origin = temp ^ origin;
			return origin;
		}
		else if(multi == 11)
		{
			/**
			 * 1011 = 8 + 2 + 1 = 1011
			 */
			int temp1 = GF8Multi(2, GF8Multi(2, GF8Multi(2, origin)));
			int temp2 = GF8Multi(2, origin);
			origin = temp1 ^ temp2 ^ origin;
			return origin;
		}
		else if(multi == 13)
		{
			/**
			 * 1101 = 8+4+1
			 */
			int temp1 = GF8Multi(2, GF8Multi(2, GF8Multi(2, origin)));
			int temp2 = GF8Multi(2, GF8Multi(2, origin));
			origin = temp1 ^ temp2 ^ origin;
			return origin;
		}
		else if(multi == 14)
		{
			/**
			 * 1110 = 8 + 4 + 2
			 */
			int temp1 = GF8Multi(2, GF8Multi(2, GF8Multi(2, origin)));
			int temp2 = GF8Multi(2, GF8Multi(2, origin));
			int temp3 = GF8Multi(2, origin);
			origin = temp1 ^ temp2 ^ temp3;
			return origin;
		}
		
		return -1;
	}
	
	public static void print(int[][] matrix)
	{
		if(ArrayUtil.isEmpty(matrix))
			return;
		System.out.println("----------------------------------------------------------");
		int row = matrix.length;
		int col = matrix[0].length;
		for (int i = 0; i < row; i++)
		{
			for (int j = 0; j < col; j++)
			{
				// Values print in lowercase hex without padding, so 11 prints as b; tabs separate
				// columns, with none after the last.
				System.out.print(Integer.toHexString(matrix[i][j]));
				if(j < col -1)
					System.out.print("\t");
			}
			System.out.println();
		}
		System.out.println("----------------------------------------------------------");
	}
}
