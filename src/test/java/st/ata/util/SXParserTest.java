package st.ata.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SXParserTest
{
    @Test
    public void caseFileHasNoFailures()
        throws Exception
    {
        PrintStream err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Collects what main writes to System.err and fails if it holds Failed; the finally
        // restores the real stream even when main throws.
        System.setErr(new PrintStream(buf, true));
        try
        {
            TestSXParser.main(new String[] { "src/test/resources/sxcases.txt" });
        }
        finally
        {
            System.setErr(err);
        }
        assertFalse(buf.toString(), buf.toString().contains("Failed"));
    }

    @Test
    public void malformedLinesThrow()
    {
        // In order these lines hold a missing ), a ) after an atom, an unterminated string, a
        // backslash that escapes the only closing quote, and a second item after the first.
        String[] bad = { "(a (b)", "a)", "(a \"b)", "\"a\\\"", "(a) b" };
        for (int i = 0; i < bad.length; ++i)
        {
            try
            {
                new SXParser().parse(bad[i]);
                fail("parsed " + bad[i]);
            }
            catch (IllegalArgumentException e)
            {
                // expected
            }
        }
    }
}
