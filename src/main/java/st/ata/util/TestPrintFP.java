/*
 * Counts fingerprint collisions over a word list named by the first argument. Every lowercased
 * line is combined with each of eleven header-field names and fingerprinted, first at 64 bits and
 * then at 32 bits. Each run maps fingerprints to the input that produced them and prints any key
 * that is reached from a different input. It then reports the number of distinct keys. Without an
 * argument it only prints its name.
 */
package st.ata.util;

import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.TreeMap;

class TestPrintFP
{
    public static void main(final String[] argv)
        throws IOException
    {
        if (argv.length == 0) {
            System.out.println("TestPrintFP ");
        } else {
            test64(argv[0]);
            test32(argv[0]);
        }
    }

    private static void test64(final String wordfile)
        throws IOException
    {
        final LineNumberReader lnr =
            new LineNumberReader(new FileReader(wordfile));

        final FPTable fps64 = new FPTable();
        final FPGenerator fpg64 = FPGenerator.std64;

        String line;
        while ((line = lnr.readLine()) != null) {
            line = line.toLowerCase();
            final String fields[] = {
                "EVERYWHERE", "From", "To", "Cc", "Bcc", "Subject", "Sender",
                    "Originator", "Reply-To", "Keywords", "Comments" };
            for (int i = 0; i < fields.length; ++i){
                final String field = fields[i];
                // The key is the field name's fingerprint extended with the line, so one word
                // under different fields feeds different input to the generator.
                final long key64 = fpg64.extend(fpg64.fp(field), line);
                if (fps64.get(key64) == null) {
                    try {
                        // Only the line is stored, so a later hit on the same key is reported only
                        // when the line text differs, not when the field differs.
                        fps64.put(key64, line);
                    } catch (IllegalArgumentException e) {
                        // An IllegalArgumentException from put is reported with the table size at
                        // that point and the loop carries on; the check below still requires the
                        // key to be present.
                        System.out.println("IAE at size = " + fps64.size());
                    }
                } else if (!line.equals(fps64.get(key64))) {
                    System.out.println(line + " collides(64) with " +
                                       fps64.get(key64));
                }
                X.check(fps64.get(key64) != null);
            }
        }
        lnr.close();
        System.out.println("FPS64 size = " + fps64.size());
    }

    private static void test32(final String wordfile)
        throws IOException
    {
        final LineNumberReader lnr =
            new LineNumberReader(new FileReader(wordfile));

        final TreeMap fps32 = new TreeMap();
        final FPGenerator fpg32 = FPGenerator.std32;

        String line;
        while ((line = lnr.readLine()) != null) {
            line = line.toLowerCase();
            final String fields[] = {
                "EVERYWHERE", "From", "To", "Cc", "Bcc", "Subject", "Sender",
                "Originator", "Reply-To", "Keywords", "Comments" };
            for (int i = 0; i < fields.length; ++i){
                final String field = fields[i];
                // The field fingerprint is shifted right by 32 before extending, and the result is
                // shifted again and cast, so the key is the upper 32 bits of the extended value.
                final int key32 = (int) (fpg32.extend((fpg32.fp(field) >> 32), line) >> 32);
                if (fps32.get(new Integer(key32)) == null) {
                    try {
                        // Values are stored as field:line, so unlike the 64-bit run, a key shared
                        // by two fields of the same line is also reported as a collision.
                        fps32.put(new Integer(key32), field+":"+line);
                    } catch (IllegalArgumentException e) {
                        System.out.println("IAE at size = " + fps32.size());
                    }
                } else if (!(field+":"+line).equals(fps32.get(new Integer(key32)))) {
                    System.out.println(field+":"+line + " collides(32) with " +
                                       fps32.get(new Integer(key32)));
                }
                X.check(fps32.get(new Integer(key32)) != null);
            }
        }
        lnr.close();
        System.out.println("FPS32 size = " + fps32.size());
    }
}
