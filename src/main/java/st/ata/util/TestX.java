/*
 * Round-trips fixed-width ints and longs through X's encoders and the matching decoders at
 * successive offsets in one 80-byte buffer, including each type's minimum and maximum values.
 */
package st.ata.util;

public class TestX
{
  /**
   * Byte widths: 32/8 = 4 for an int and 64/8 = 8 for a long.
   */
  private static final int INT_SIZE = Integer.SIZE/8;
  private static final int LONG_SIZE = Long.SIZE/8;

  public static void main(final String[] argv)
  {
    System.out.print("TestX");

    int intval;
    byte[] buffer = new byte[80];
    int bufptr = 0;

    intval = 3443442;
    X.encodeInt(buffer, bufptr, intval);
    X.check(X.decodeInt(buffer, bufptr) == intval);
    // Advancing bufptr by the width after each write keeps the values from overlapping; the six
    // values use 3*4 + 3*8 = 36 bytes of the 80.
    bufptr += INT_SIZE;
    System.out.print(".");

    intval = Integer.MIN_VALUE;
    X.encodeInt(buffer, bufptr, intval);
    X.check(X.decodeInt(buffer, bufptr) == intval);
    bufptr += INT_SIZE;
    System.out.print(".");

    intval = Integer.MAX_VALUE;
    X.encodeInt(buffer, bufptr, intval);
    X.check(X.decodeInt(buffer, bufptr) == intval);
    bufptr += INT_SIZE;
    System.out.print(".");

    long longval;
    longval = 3443442;
    X.encodeLong(buffer, bufptr, longval);
    X.check(X.decodeLong(buffer, bufptr) == longval);
    bufptr += LONG_SIZE;
    System.out.print(".");

    longval = Long.MIN_VALUE;
    X.encodeLong(buffer, bufptr, longval);
    X.check(X.decodeLong(buffer, bufptr) == longval);
    bufptr += LONG_SIZE;
    System.out.print(".");

    longval = Long.MAX_VALUE;
    X.encodeLong(buffer, bufptr, longval);
    X.check(X.decodeLong(buffer, bufptr) == longval);

    System.out.println(".");
  }
}
