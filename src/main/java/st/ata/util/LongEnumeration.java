package st.ata.util;

/**
 * A java.util.Enumeration of primitive longs.
 */
public interface LongEnumeration
{
    boolean hasMoreElements();

    /**
     * Returns a primitive long. LongVector's enumeration throws NoSuchElementException past the
     * end.
     */
    long nextElement();
}
