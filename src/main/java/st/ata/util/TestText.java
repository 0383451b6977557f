/*
 * Exercises Text, which holds bytes in buf between start and end offsets, in one pass of X.check
 * assertions with dots printed as progress. It covers length, hashing, and equality with Text,
 * String and byte ranges. It also covers in-place case conversion and trimming, the static byte
 * helpers and find. Wildcard matching is checked against tables of paired subjects and patterns.
 */
package st.ata.util;

public class TestText
{
    public static void main(final String[] argv)
    {
        System.out.print("TestText");

        final String strone = "This is a fairly simple String,\n with not much complexity";
        final Text textone = new Text(strone);
        X.check(textone.length() == strone.length());
        System.out.print(".");

        // The hash of a Text is expected to equal String.hashCode for the same characters.
        X.check(textone.hashCode() == strone.hashCode());
        System.out.print(".");

        final Text texttwo = new Text(textone, true);
        X.check(textone.equals(texttwo));
        System.out.print(".");

        X.check(textone.equals(strone));
        System.out.print(".");

        X.check(textone.equals(strone.getBytes(), 0, strone.length()));
        System.out.print(".");

        // The third argument is an end offset, not a length, so this Text covers bytes 10 up to
        // 15; the trim tests below build Texts the same way from the offsets returned by trimLeft
        // and trimRight.
        final Text textthree = new Text(strone.getBytes(), 10, 15);
        X.check(textthree.equals(strone.getBytes(), 10, 15));
        System.out.print(".");

        X.check(textone.compareTo(texttwo) == 0);
        System.out.print(".");

        // toLower and toUpper change textone in place, so the second comparison is made against
        // the uppercased original.
        textone.toLower();
        X.check(textone.equals(strone.toLowerCase()));
        System.out.print(".");

        textone.toUpper();
        X.check(textone.equals(strone.toUpperCase()));
        System.out.print(".");

        Text textfour;
        textfour = new Text(strone + "      ");
        textfour.trimRight();
        X.check(textfour.equals(strone));
        System.out.print(".");

        // The leading whitespace mixes spaces, a newline, a tab and a carriage return, all of
        // which isSpace accepts below.
        textfour = new Text("    \n \t \r       " + strone);
        textfour.trimLeft();
        X.check(textfour.equals(strone));
        System.out.print(".");

        textfour = new Text("    \n \t \r       " + strone + "   \n\n  \t  \t \r\r");
        textfour.trim();
        X.check(textfour.equals(strone));
        X.check(textfour.toString().equals(strone));
        System.out.print(".");

        textfour = new Text("god is great");
        // The static forms index buf directly and exclude the end: 0 to 3 covers "god", and 8 to
        // 13 in "LOVE IS BLIND" covers "BLIND".
        Text.toUpper(textfour.buf, 0, 3);
        X.check(textfour.equals("GOD is great"));

        textfour = new Text("LOVE IS BLIND");
        Text.toLower(textfour.buf, 8, 13);
        X.check(textfour.equals("LOVE IS blind"));

        int val;
        final String strone_pad_right = strone + "  \t\t \n\r  ";
        // trimRight returns the new end offset and trimLeft returns the new start, and each is
        // then used to build the trimmed Text.
        val = Text.trimRight(strone_pad_right.getBytes(), 0, strone_pad_right.length());
        textfour = new Text(strone_pad_right.getBytes(), 0, val);
        X.check(textfour.equals(strone));
        System.out.print(".");

        final String strone_pad_left = "    " + strone;
        val = Text.trimLeft(strone_pad_left.getBytes(), 0, strone_pad_left.length());
        textfour = new Text(strone_pad_left.getBytes(), val, strone_pad_left.length());
        X.check(textfour.equals(strone));
        System.out.print(".");

        // find returns an index into buf, or end when the byte is absent.
        X.check(textfour.buf[textfour.find('a')] == 'a');
        X.check(textfour.find('Z') == textfour.end);
        // The case helpers must leave a byte already in the target case unchanged.
        X.check(Text.toUpper((byte) 'A') == 'A');
        X.check(Text.toUpper((byte) 'a') == 'A');
        X.check(Text.toUpper((byte) 'Z') == 'Z');
        X.check(Text.toUpper((byte) 'z') == 'Z');
        System.out.print(".");

        X.check(Text.toLower((byte) 'A') == 'a');
        X.check(Text.toLower((byte) 'a') == 'a');
        X.check(Text.toLower((byte) 'Z') == 'z');
        X.check(Text.toLower((byte) 'z') == 'z');
        System.out.print(".");

        X.check(Text.isSpace((byte) '\t'));
        X.check(Text.isSpace((byte) '\n'));
        X.check(Text.isSpace((byte) '\r'));
        X.check(Text.isSpace((byte) ' '));
        System.out.print(".");

        X.check(Text.isLower((byte) 'a'));
        X.check(!Text.isLower((byte) 'A'));
        X.check(Text.isLower((byte) 'z'));
        X.check(!Text.isLower((byte) 'Z'));
        System.out.print(".");

        X.check(Text.isUpper((byte) 'A'));
        X.check(!Text.isUpper((byte) 'a'));
        X.check(Text.isUpper((byte) 'Z'));
        X.check(!Text.isUpper((byte) 'z'));
        System.out.print(".");

        // Whitespace must not be reported as uppercase.
        X.check(!Text.isUpper((byte) ' '));
        X.check(!Text.isUpper((byte) '\t'));
        System.out.print(".");

        textfour.zCheck();
        System.out.print(".");

        // Entries come in pairs of subject then pattern, read two at a time. Each * must match any
        // run of bytes, including an empty one, as in "p" against "*p*".
        final String wildcardtrue[] = {
            "oh oh", "oh*", "red coow", "*oo*w*",
            "red coow", "*** c*", "red coow", "*oo*",
            "red coow", "r*", "red coow", "r*w",
            "yzrznrascwckpmjl", "*ck*", "yzrsznrscwckrsprswkmjl", "*rsc*rswk**",
            "yzowwtusnvxloiegd", "*wt*", "dcojdrx~vfxhpiiiwagud{{k~v", "*iiw*",
            "goldgoldlocks", "*go*ld*", "p", "*p*", "oo", "*",
        };
        for (int i=0; i<wildcardtrue.length; i+=2) {
            X.check(Text.matchWildCard(new Text(wildcardtrue[i]), new Text(wildcardtrue[i+1])));
        }
        // Every pair here must fail: "oo" against "red coow" fails because a pattern without *
        // must match the whole subject, and "**r" fails because the subject does not end in r.
        final String wildcardfalse[] = {
            "oh oh", "ou*", "red coow", "**r",
            "red coow", " c*", "red coow", "oo",
            "red coow", "*cow*", "red coow", "*ro*",
            "xcxykxh{xieggv$rpne~xbs|lgtee", "*xcw*", "p", "*t*",
            "oo", "r",
        };
        for (int i=0; i<wildcardfalse.length; i+=2) {
            X.check(!Text.matchWildCard(new Text(wildcardfalse[i]), new Text(wildcardfalse[i+1])),
                    wildcardfalse[i+1]);
        }
        System.out.println();
    }
}
