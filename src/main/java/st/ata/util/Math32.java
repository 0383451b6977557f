package st.ata.util;

/**
 * Inverses and 2x2 matrices in int arithmetic, that is modulo 2^32. A 2x2
 * matrix is 4 ints in row order: {m00, m01, m10, m11}.
 */
public class Math32
{
    /** For odd u, the v with u * v == 1. */
    public static int reciprocal(int u)
    {
        X.check((u & 1) == 1, u + " is even: it has no reciprocal");
        // u * u == 1 modulo 8, so v starts right in 3 bits; each Newton
        // step doubles the bits that are right: 6, 12, 24, 48.
        int v = u;
        for (int i = 0; i < 4; ++i)
        {
            v *= 2 - u * v;
        }
        return v;
    }

    public static int[] multiply2x2Matrices(int[] a, int[] b)
    {
        // Sums and products wrap modulo 2^32, as the ring requires.
        return new int[] {
            a[0] * b[0] + a[1] * b[2], a[0] * b[1] + a[1] * b[3],
            a[2] * b[0] + a[3] * b[2], a[2] * b[1] + a[3] * b[3] };
    }

    /** The inverse of m, whose determinant must be odd. */
    public static int[] invert2x2Matrix(int[] m)
    {
        // An even determinant fails reciprocal's check.
        int r = reciprocal(m[0] * m[3] - m[1] * m[2]);
        // Adjugate times 1/det. Example: {1,2,3,7} has det 1 and inverse {7,-2,-3,1}.
        return new int[] { m[3] * r, -m[1] * r, -m[2] * r, m[0] * r };
    }
}
