package st.ata.util;

import java.nio.BufferUnderflowException;
import java.util.Arrays;

/**
 * Ints in 1 to 5 bytes: 7-bit groups, lowest first, with the top bit set on
 * every byte but the last. A negative int takes 5, as unsigned.
 */
public class VariableIntEncoder
{
    /** Writes value at offset; returns the offset after its last byte. */
    public static int encode(byte[] b, int offset, int value)
    {
        // Loops while more than 7 bits remain. Example: 300 becomes 0xAC 0x02.
        while ((value & ~0x7f) != 0)
        {
            b[offset++] = (byte) (value | 0x80);
            // The unsigned shift brings in zeros, so a negative value ends after 5 bytes.
            value >>>= 7;
        }
        b[offset++] = (byte) value;
        return offset;
    }

    /**
     * Writes value at t.start and moves t.start past it, first replacing
     * t.buf by a larger copy where the bytes would run past its end.
     */
    public static void encode(Text t, int value)
    {
        int n = 1;
        // Counts bytes the same way encode writes them.
        for (int v = value >>> 7; v != 0; v >>>= 7)
        {
            ++n;
        }
        if (t.start + n > t.buf.length)
        {
            // Doubles, or grows to exactly what is needed, whichever is larger.
            t.buf = Arrays.copyOf(t.buf, Math.max(2 * t.buf.length, t.start + n));
        }
        t.start = encode(t.buf, t.start, value);
    }

    /**
     * Reads one value at t.start and moves t.start past it. Throws
     * BufferUnderflowException, t unchanged, where its bytes run past t.end.
     */
    public static int decode(Text t)
    {
        int value = 0;
        for (int i = t.start, shift = 0; i < t.end; ++i, shift += 7)
        {
            value |= (t.buf[i] & 0x7f) << shift;
            // A clear top bit reads as a non-negative byte and marks the last byte.
            if (t.buf[i] >= 0)
            {
                // t.start moves only on success.
                t.start = i + 1;
                return value;
            }
        }
        throw new BufferUnderflowException();
    }
}
