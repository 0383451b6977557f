package st.ata.util;

/**
 * Checks and fixed-size encodings that the rest of the package uses.
 */
public final class X
{
    /** Stops the program with an unchecked exception when b is false. */
    public static void check(boolean b)
    {
        check(b, "check failed");
    }

    /** Stops the program with an unchecked exception carrying msg when b is false. */
    public static void check(boolean b, String msg)
    {
        if (! b)
        {
            // Unchecked, so callers need no throws clause; the message is msg unchanged.
            throw new RuntimeException(msg);
        }
    }

    /** Writes value in 4 bytes at offset, most significant byte first. */
    public static void encodeInt(byte[] buf, int offset, int value)
    {
        for (int i = 3; i >= 0; --i, value >>>= 8)
        {
            // The lowest byte goes to offset + 3: 0x01020304 becomes 01 02 03 04.
            buf[offset + i] = (byte) value;
        }
    }

    public static int decodeInt(byte[] buf, int offset)
    {
        int value = 0;
        for (int i = 0; i < 4; ++i)
        {
            // & 0xff stops a negative byte from sign-extending over the bits already read.
            value = (value << 8) | (buf[offset + i] & 0xff);
        }
        return value;
    }

    /** Writes value in 8 bytes at offset, most significant byte first. */
    public static void encodeLong(byte[] buf, int offset, long value)
    {
        for (int i = 7; i >= 0; --i, value >>>= 8)
        {
            buf[offset + i] = (byte) value;
        }
    }

    public static long decodeLong(byte[] buf, int offset)
    {
        long value = 0;
        for (int i = 0; i < 8; ++i)
        {
            // Same mask as decodeInt, for 8 bytes.
            value = (value << 8) | (buf[offset + i] & 0xff);
        }
        return value;
    }
}
