package st.ata.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class XTest
{
    @Test
    public void programRuns()
    {
        // Passes when main returns without an exception.
        TestX.main(new String[0]);
    }

    @Test
    public void failedCheckThrowsItsMessage()
    {
        X.check(true, "not thrown");
        try
        {
            // check must throw a RuntimeException whose message is exactly the text given.
            X.check(false, "wrong sum");
            fail("X.check(false) did not throw");
        }
        catch (RuntimeException e)
        {
            assertEquals("wrong sum", e.getMessage());
        }
    }
}
