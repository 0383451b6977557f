package st.ata.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextTest
{
    @Test
    public void programRuns()
    {
        // Passes when main returns without an exception.
        TestText.main(new String[0]);
    }

    @Test
    public void compareToGivesTheSignBothWays()
    {
        assertTrue(new Text("abc").compareTo(new Text("abd")) < 0);
        assertTrue(new Text("abd").compareTo(new Text("abc")) > 0);
        // Once the shared bytes agree, compareTo returns the length difference, so a proper prefix
        // sorts first.
        assertTrue(new Text("ab").compareTo(new Text("abc")) < 0);
        assertTrue(new Text("abc").compareTo(new Text("ab")) > 0);
    }

    @Test
    public void differsFromStringByOneByteOrLength()
    {
        Text t = new Text("abc");
        assertFalse(t.equals("abd"));
        // Against a String, equals fails on the length check or on the first char that differs.
        assertFalse(t.equals("ab"));
        assertFalse(t.equals("abcd"));
    }
}
