package st.ata.util;

/**
 * Rabin fingerprints. A string is read as a polynomial over GF(2), each char
 * in full, 16 bits, highest bit first, and its fingerprint is that polynomial
 * modulo the generator's irreducible polynomial P of degree k.
 *
 * A fingerprint fills the top k bits of a long, the coefficient of x^0 in
 * the top bit: bit 63 - i holds x^i. So a long's lower bits are terms of
 * higher degree, which extend folds in.
 */
public class FPGenerator
{
    /*
     * P = x^k + the terms of the hex number, bit i the coefficient of x^i:
     *   std64: x^64 + 0xefe2006b670d92fb
     *   std32: x^32 + 0x58b72aeb
     * Both were drawn at random and kept once Rabin's test found them
     * irreducible: x^(2^k) = x modulo P, and gcd(x^(2^(k/2)) - x, P) = 1.
     */
    public static final FPGenerator std64 = new FPGenerator(0xefe2006b670d92fbL, 64);
    public static final FPGenerator std32 = new FPGenerator(0x58b72aebL, 32);

    private final int degree;
    private final long mask;      // the top k bits
    private final long lowTerms;  // P - x^k, as a fingerprint
    private final long[] timesX8Table = new long[256];  // top 8 degrees times x^8

    private FPGenerator(long lowTerms, int degree)
    {
        this.degree = degree;
        // Top k bits: for k = 32 this is 0xffffffff00000000; for k = 64 the shift is 0 and every
        // bit is set.
        this.mask = -1L << (64 - degree);
        // Reversing moves the coefficient of x^i from bit i to bit 63 - i, the fingerprint layout.
        this.lowTerms = Long.reverse(lowTerms);
        for (int j = 0; j < 256; ++j)
        {
            // Puts j on the 8 lowest bits of the window, the terms x^(k-8) to x^(k-1).
            long f = (long) j << (64 - degree);
            for (int i = 0; i < 8; ++i)
            {
                f = timesX(f);
            }
            timesX8Table[j] = f;
        }
    }

    public long fp(String s)
    {
        return extend(0, s);
    }

    /**
     * The fingerprint of f times x^(16 * s.length()) plus s, where all 64
     * bits of f are terms, of degree 0 to 63. extend(fp(a), b) == fp(a + b).
     */
    public long extend(long f, String s)
    {
        long r = 0;
        for (int d = 63; d >= 0; --d)
        {
            // Horner from bit 0 (x^63) to bit 63 (x^0), so bits below the top k are reduced modulo
            // P. A fingerprint from this generator passes through unchanged.
            r = timesX(r) ^ ((f << d) & Long.MIN_VALUE);
        }
        for (int i = 0; i < s.length(); ++i)
        {
            // Times x^16 as two x^8 steps, then add the char; reversing puts char bit 0 at x^0 and
            // bit 15 at x^15.
            r = timesX8(timesX8(r)) ^ Long.reverse(s.charAt(i));
        }
        return r;
    }

    private long timesX(long f)
    {
        // Each term moves one degree up. The x^(k-1) term leaves the window as x^k, which is
        // replaced by P - x^k.
        long r = (f >>> 1) & mask;
        return ((f >>> (64 - degree)) & 1) == 0 ? r : r ^ lowTerms;
    }

    private long timesX8(long f)
    {
        // Index is the 8 highest-degree terms, which are the ones shifted out.
        return ((f >>> 8) & mask) ^ timesX8Table[(int) (f >>> (64 - degree)) & 0xff];
    }
}
