package st.ata.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class TestSXParser {

	private static final SXParser sxp = new SXParser();

	/**
	 * Reads the file named by the first argument in groups of three lines: an
	 * s-expression, its expected unparsed form, and a separator line. Reports
	 * each group whose unparsed form differs from the expected line.
	 */
	public static void main(final String[] argv) throws IOException {
		System.out.println("TestSXParser");

		// The file name in argv[0] is required.
		BufferedReader in = new BufferedReader(new FileReader(argv[0]));
		int testno = 1;
		while (true) {
			Object o = parse(in);
			if (o == null)
				// end of file
				break;
			// Comparing unparse output against the expected line checks the parse-then-unparse
			// round trip.
			String sx = sxp.unparse(o);
			String l = in.readLine();
			// A missing expected line reads as null, which counts as a failure. Failures go to
			// stderr and do not stop the run.
			if (!sx.equals(l)) {
				System.err.println("Failed " + testno + ":\n" + sx + " != "
						+ l);
			}
			// skip blank line
			in.readLine();
			++testno;
		}
	}

	/**
	 * Parse one line as an s-expression. Return null at EOF.
	 */
	public static Object parse(BufferedReader in) throws IOException {
		String l = in.readLine();
		if (l == null)
			// end of file
			return null;
		return sxp.parse(l);
	}
}
