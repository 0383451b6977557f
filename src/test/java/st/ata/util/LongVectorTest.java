package st.ata.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LongVectorTest
{
    @Test
    public void programRuns()
        throws CloneNotSupportedException
    {
        // Passes when main returns without an exception.
        TestLongVector.main(new String[0]);
    }

    @Test
    public void cloneHasItsOwnElements()
        throws CloneNotSupportedException
    {
        LongVector vec = new LongVector(2);
        vec.addElement(1);
        LongVector copy = (LongVector) vec.clone();
        // A change to the original must not reach the copy, and growing the copy must leave the
        // original at size 1.
        vec.setElementAt(2, 0);
        copy.addElement(3);
        assertEquals(1, copy.elementAt(0));
        assertEquals(1, vec.size());
    }
}
