package st.ata.util;

import java.nio.charset.Charset;

/**
 * The bytes buf[start] .. buf[end - 1] as text, one byte per char
 * (ISO-8859-1), so that it agrees with String.
 */
public class Text
{
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    /**
     * Public and set directly by callers; zCheck tests their bounds.
     */
    public byte[] buf;
    public int start;
    public int end;

    public Text(String s)
    {
        // A char above 255 has no ISO-8859-1 byte and becomes the charset's replacement byte.
        buf = s.getBytes(LATIN1);
        end = buf.length;
    }

    /** A Text with its own copy of t's bytes when copy, else sharing t's buffer. */
    public Text(Text t, boolean copy)
    {
        // Shares t's buffer first; copy then swaps in its own bytes rebased to 0.
        this(t.buf, t.start, t.end);
        if (copy)
        {
            buf = new byte[t.length()];
            System.arraycopy(t.buf, t.start, buf, 0, buf.length);
            start = 0;
            end = buf.length;
        }
    }

    public Text(byte[] b, int start, int end)
    {
        buf = b;
        this.start = start;
        this.end = end;
    }

    public int length()
    {
        return end - start;
    }

    public String toString()
    {
        return new String(buf, start, length(), LATIN1);
    }

    /** The same value as String.hashCode() of the same chars. */
    public int hashCode()
    {
        int h = 0;
        for (int i = start; i < end; ++i)
        {
            // & 0xff reads bytes as 0..255, the char values of ISO-8859-1. Byte 0xE9 adds 233, not
            // -23.
            h = 31 * h + (buf[i] & 0xff);
        }
        return h;
    }

    /** True for a Text or a String with the same chars. */
    public boolean equals(Object o)
    {
        if (o instanceof Text)
        {
            Text t = (Text) o;
            return equals(t.buf, t.start, t.end);
        }
        if (! (o instanceof String))
        {
            return false;
        }
        String s = (String) o;
        if (s.length() != length())
        {
            return false;
        }
        for (int i = 0; i < s.length(); ++i)
        {
            // Same unsigned reading as hashCode.
            if (s.charAt(i) != (buf[start + i] & 0xff))
            {
                return false;
            }
        }
        return true;
    }

    public boolean equals(byte[] b, int start, int end)
    {
        if (end - start != length())
        {
            return false;
        }
        for (int i = 0; i < end - start; ++i)
        {
            if (b[start + i] != buf[this.start + i])
            {
                return false;
            }
        }
        return true;
    }

    /** Byte order: negative, 0 or positive as this text is before, equal to or after t. */
    public int compareTo(Text t)
    {
        int n = Math.min(length(), t.length());
        for (int i = 0; i < n; ++i)
        {
            // Unsigned, so bytes 0x80 and above sort after ASCII. The difference is returned, not
            // just its sign.
            int d = (buf[start + i] & 0xff) - (t.buf[t.start + i] & 0xff);
            if (d != 0)
            {
                return d;
            }
        }
        return length() - t.length();
    }

    public void toLower()
    {
        // Changes buf in place; every Text sharing this buffer sees it.
        toLower(buf, start, end);
    }

    public void toUpper()
    {
        toUpper(buf, start, end);
    }

    public void trimLeft()
    {
        // Moves only the bounds; bytes are untouched.
        start = trimLeft(buf, start, end);
    }

    public void trimRight()
    {
        end = trimRight(buf, start, end);
    }

    public void trim()
    {
        trimLeft();
        trimRight();
    }

    public static void toLower(byte[] b, int start, int end)
    {
        for (int i = start; i < end; ++i)
        {
            b[i] = toLower(b[i]);
        }
    }

    public static void toUpper(byte[] b, int start, int end)
    {
        for (int i = start; i < end; ++i)
        {
            b[i] = toUpper(b[i]);
        }
    }

    /** Returns the index of the first byte that is not white space, or end. */
    public static int trimLeft(byte[] b, int start, int end)
    {
        while (start < end && isSpace(b[start]))
        {
            ++start;
        }
        return start;
    }

    /** Returns one past the last byte that is not white space, or start. */
    public static int trimRight(byte[] b, int start, int end)
    {
        while (end > start && isSpace(b[end - 1]))
        {
            --end;
        }
        return end;
    }

    /** The index in buf of the first c in the text, or end when there is none. */
    public int find(char c)
    {
        int i = start;
        // A c above 255 never matches, so the result is end.
        while (i < end && (buf[i] & 0xff) != c)
        {
            ++i;
        }
        return i;
    }

    public static byte toUpper(byte b)
    {
        // ASCII only; bytes 0x80 and above are negative here and stay unchanged.
        return isLower(b) ? (byte) (b - 'a' + 'A') : b;
    }

    public static byte toLower(byte b)
    {
        return isUpper(b) ? (byte) (b - 'A' + 'a') : b;
    }

    public static boolean isSpace(byte b)
    {
        // Only these four bytes count as white space.
        return b == ' ' || b == '\t' || b == '\n' || b == '\r';
    }

    public static boolean isLower(byte b)
    {
        return b >= 'a' && b <= 'z';
    }

    public static boolean isUpper(byte b)
    {
        return b >= 'A' && b <= 'Z';
    }

    public void zCheck()
    {
        X.check(0 <= start && start <= end && end <= buf.length,
                "bad Text: start " + start + ", end " + end + ", buf " + buf.length);
    }

    /**
     * Whether the whole of s matches the whole pattern, where '*' matches
     * any run of bytes, none included, and every other byte matches itself.
     */
    public static boolean matchWildCard(Text s, Text pattern)
    {
        int i = s.start;
        int p = pattern.start;
        int star = -1;  // pattern index just past the last '*' seen
        int mark = 0;   // where in s that '*' began its match
        while (i < s.end)
        {
            // Example: "abcbd" against "a*bd". The first 'b' tried fails at 'c', so '*' takes "bc"
            // and the match succeeds.
            if (p < pattern.end && pattern.buf[p] == '*')
            {
                star = ++p;
                mark = i;
            }
            else if (p < pattern.end && pattern.buf[p] == s.buf[i])
            {
                ++p;
                ++i;
            }
            else if (star >= 0)
            {
                // let the last '*' take one byte more, and try again after it
                p = star;
                i = ++mark;
            }
            else
            {
                return false;
            }
        }
        // Trailing stars match the empty rest. An empty pattern matches only an empty s.
        while (p < pattern.end && pattern.buf[p] == '*')
        {
            ++p;
        }
        return p == pattern.end;
    }
}
