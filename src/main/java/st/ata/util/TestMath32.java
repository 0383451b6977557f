/*
 * Checks Math32's 32-bit integer arithmetic. reciprocal must give an inverse under int wraparound,
 * and 2x2 matrices stored row-major as four ints must multiply and invert correctly. Each failure
 * message carries the operands.
 */
package st.ata.util;

import java.util.Random;

public class TestMath32 {
	public static void main(String[] args) {
		testReciprocal();
		testMultiplication();
		testInversion();
	}

	private static void testReciprocal() {

		Random r = new Random();
		System.out.print("TestMath32:Reciprocal");
		
		checkReciprocal(1);
		checkReciprocal(3);
		checkReciprocal(15);
		checkReciprocal(255);
		checkReciprocal(3855);
		checkReciprocal(-1);
		
		for (int i = 0; i < 50; ++i) {
			// Forces u to be odd, because u * v == 1 in wrapping int arithmetic is solvable only
			// for odd u; a negative odd u gives -1 here and is kept unchanged.
			int u = (int) r.nextLong();
			if (u % 2 == 0)
				++u;
			checkReciprocal(u);
		}
		System.out.println();
	}
	
	private static void checkReciprocal(int u)
	{
		int v = Math32.reciprocal(u);
		X.check(u * v == 1, u + " * " + v + " == " + (u*v));
		System.out.print(".");
	}

	private static void testMultiplication() {
		int[] i = new int[] { 1, 0, 0, 1 };
		int[] a = new int[] { 10, 20, 30, 40 };
		System.out.print("TestMath32:Multiplication");

		check(i, Math32.multiply2x2Matrices(i, i));
		check(a, Math32.multiply2x2Matrices(i, a));
		check(a, Math32.multiply2x2Matrices(a, i));
		// Row-major [10 20; 30 40] squared: 10*10+20*30 = 700, 10*20+20*40 = 1000, 30*10+40*30 =
		// 1500, 30*20+40*40 = 2200.
		check(new int[] { 700, 1000, 1500, 2200 }, Math32
				.multiply2x2Matrices(a, a));
		
		System.out.println();
	}

	private static void testInversion() {
		int[] i = new int[] { 1, 0, 0, 1 };
		// The determinant 11*41 - 20*30 = -149 is odd, so a has an inverse under int wraparound,
		// and both product orders must give the identity.
		int[] a = new int[] { 11, 20, 30, 41 };
		System.out.print("TestMath32:Inversion");

		check(i, Math32.invert2x2Matrix(i));
		check(i, Math32.multiply2x2Matrices(Math32.invert2x2Matrix(a), a));
		check(i, Math32.multiply2x2Matrices(a, Math32.invert2x2Matrix(a)));
		System.out.println();
	}

	private static void check(int[] a, int[] b) {
		X.check(a.length == b.length, a.length + " v " + b.length);
		for (int i = 0; i < a.length; ++i)
			X.check(a[i] == b[i], "At " + i + ", " + a[i] + " v " + b[i]);
		System.out.print('.');
	}
	
}
