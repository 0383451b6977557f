package st.ata.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PrintFPTest
{
    @Test
    public void wordFileGivesElevenKeysAWordWithoutCollisions()
        throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Captures what main prints so that it can be checked; the finally restores the real
        // stream even when main throws.
        System.setOut(new PrintStream(buf, true));
        try
        {
            TestPrintFP.main(new String[] { "src/test/resources/words.txt" });
        }
        finally
        {
            System.setOut(out);
        }
        String printed = buf.toString();
        // 26 lines, of which "Apple" repeats "apple" once lowercased
        assertTrue(printed, printed.contains("FPS64 size = 275"));
        assertTrue(printed, printed.contains("FPS32 size = 275"));
        // No printed text may contain collides.
        assertFalse(printed, printed.contains("collides"));
    }

    @Test
    public void extendContinuesAFingerprint()
    {
        FPGenerator[] gens = { FPGenerator.std64, FPGenerator.std32 };
        for (int i = 0; i < gens.length; ++i)
        {
            // Fingerprinting a whole string must give the same value as fingerprinting a prefix
            // and then extending it with the rest, for both std64 and std32.
            assertEquals(gens[i].fp("Reply-To:walnut"),
                         gens[i].extend(gens[i].fp("Reply-To:"), "walnut"));
        }
    }
}
