package st.ata.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.BufferUnderflowException;

import org.junit.Test;

public class VariableIntEncoderTest
{
    /**
     * Each pair brackets a 7-bit group: 127 is the largest value in one byte and 128 the smallest
     * that needs two. MAX_VALUE has 31 bits, so it takes 5 bytes, and -1 is read as unsigned, so
     * it also takes 5.
     */
    private static final int[] BOUNDARIES = {
        0, 127, 128, 16383, 16384, 2097151, 2097152, Integer.MAX_VALUE, -1 };
    private static final int[] SIZES = { 1, 1, 2, 2, 3, 3, 4, 5, 5 };

    @Test
    public void roundTripsAtGroupBoundariesThroughBothForms()
    {
        // With only 2 bytes to start, the Text form of encode must replace the buffer more than
        // once as values are appended.
        Text grown = new Text(new byte[2], 0, 0);
        for (int i = 0; i < BOUNDARIES.length; ++i)
        {
            byte[] b = new byte[5];
            int end = VariableIntEncoder.encode(b, 0, BOUNDARIES[i]);
            assertEquals(SIZES[i], end);
            Text t = new Text(b, 0, end);
            assertEquals(BOUNDARIES[i], VariableIntEncoder.decode(t));
            assertEquals(end, t.start);
            VariableIntEncoder.encode(grown, BOUNDARIES[i]);
        }
        // end moves to where writing stopped and start goes back to 0, so the written bytes become
        // the range to read.
        grown.end = grown.start;
        grown.start = 0;
        for (int i = 0; i < BOUNDARIES.length; ++i)
        {
            assertEquals(BOUNDARIES[i], VariableIntEncoder.decode(grown));
        }
        assertEquals(grown.end, grown.start);
    }

    @Test
    public void underflowThrowsAndLeavesTheTextAsItWas()
    {
        Text t = new Text(new byte[5], 0, 0);
        VariableIntEncoder.encode(t, Integer.MAX_VALUE);
        // MAX_VALUE takes 5 bytes, so all 3 readable bytes carry the continue bit and decode runs
        // out.
        t.start = 0;
        t.end = 3;
        try
        {
            VariableIntEncoder.decode(t);
            fail("no BufferUnderflowException");
        }
        catch (BufferUnderflowException e)
        {
            assertEquals(0, t.start);
            assertEquals(3, t.end);
        }
    }
}
