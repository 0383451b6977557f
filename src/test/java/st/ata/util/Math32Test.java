package st.ata.util;

import org.junit.Test;

public class Math32Test
{
    @Test
    public void programRuns()
    {
        // Passes when main returns without an exception.
        TestMath32.main(new String[0]);
    }
}
