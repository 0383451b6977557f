/*
 * Round-trips non-negative ints through VariableIntEncoder's variable-length encoding. It then
 * checks that decoding past end underflows, and that encoding into a Text that starts with a
 * two-byte buffer still works.
 */
package st.ata.util;

import java.nio.BufferUnderflowException;

public class TestVariableIntEncoder {
	
	public static void main(String[] args) {
		for (int i = 0; i < Integer.MAX_VALUE; i++) {
			// Five bytes are enough for any value encoded here. encode returns the offset after
			// the last byte written, and that offset bounds the Text that is decoded.
			byte[] b = new byte[5];
			int offset  = VariableIntEncoder.encode(b, 0, i);
			int decode = VariableIntEncoder.decode(new Text(b, 0, offset));
			if(decode != i){
				throw new RuntimeException("Encoded :" + i + " Decoded :" + decode);
			}
			if( i%100000 == 0)
				System.out.println(i);
		}
		// test buffer overflow
		testBufferOverflow();
		testBufferUnderflow();
	}

	private static void testBufferUnderflow() {
		Text txt = null;
		try{
			byte[] b = new byte[5];
			txt = new Text(b, 0, 0);
			VariableIntEncoder.encode(txt, Integer.MAX_VALUE);
			// reset start position
			txt.start = 0;
			// An end of 3 cuts the encoded Integer.MAX_VALUE short; the catch expects decode to
			// leave start and end as they were.
			txt.end = 3; // create buffer underflow after setting new end marker. 
			VariableIntEncoder.decode(txt);
		} catch(BufferUnderflowException e){
			X.check(txt.start == 0); // start is unchanged.
			X.check(txt.end == 3);  // end is unchanged. 
		}
	}

	private static void testBufferOverflow() {
		byte[] b = new byte[2];
		Text txt = new Text(b, 0, 0);
		int count = 8900000;
		for (int i = 0; i < count; i++) {
			if( i%100000 == 0)
				System.out.println("Encoded :" + i);
			VariableIntEncoder.encode(txt, i);
		}
		// Rewinds to read from the first byte. end is set to the whole buffer, which encode is
		// expected to have grown beyond two bytes, and the values are read back in the order they
		// were written.
		txt.start = 0;
		txt.end = txt.buf.length;
		for (int i = 0; i < count; i++) {
			int decode = VariableIntEncoder.decode(txt);
			if(decode != i){
				throw new RuntimeException("Encoded :" + i + " Decoded :" + decode);
			}
			if( i%100000 == 0)
				System.out.println("Decoded " + i);
		}
	}
}
