package st.ata.util;

import java.util.HashMap;

/**
 * A table from long fingerprints to objects.
 */
public class FPTable
{
    /**
     * Keys are boxed Longs, which compare by value.
     */
    private final HashMap table = new HashMap();

    /** The value put for fp, or null. */
    public Object get(long fp)
    {
        return table.get(Long.valueOf(fp));
    }

    /** Throws IllegalArgumentException for a null value, which get could not tell from none. */
    public void put(long fp, Object value)
    {
        if (value == null)
        {
            throw new IllegalArgumentException("null value for fingerprint " + fp);
        }
        // A second put for the same fp replaces the first value.
        table.put(Long.valueOf(fp), value);
    }

    public int size()
    {
        return table.size();
    }
}
