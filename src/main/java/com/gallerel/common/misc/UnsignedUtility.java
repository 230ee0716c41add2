package com.gallerel.common.misc;

/**
 * <P>
 * This class provides static methods related to the usage of unsigned values.
 * </P>
 * <P>
 * It provides code for shifting an octet, an unsigned short, or an unsigned
 * long such that it can be represented in the next "higher level" data type.
 * For unsigned octets and unsigned shorts, the shift will correctly place them
 * into a signed integer. For unsigned longs, only a long will handle it
 * correctly, because unsigned longs range from 0 to 2**32-1.
 * </P>
 * 
 */
public class UnsignedUtility {

  /**
   * 2^8, added to a negative byte to bring it into 128..255.
   */
  private static final int UNSIGNED_BYTE_SHIFT  = 256;
  /**
   * 2^16, for shorts and for unshifting back into the short range.
   */
  private static final int UNSIGNED_SHORT_SHIFT = 256 * 256;
  /**
   * 2^32 needs a long; it would overflow an int.
   */
  private static final long UNSIGNED_LONG_SHIFT  = 0x100000000L;


  /**
   * Not instantiable.
   */

  private UnsignedUtility() {
    // empty
  }


  /**
   * <P>
   * This method shifts a byte which is unsigned to a value that will fit in a
   * signed integer.
   * </P>
   * 
   * @param unshifted_byte
   *          an unsigned byte to shift to the next higher representation,
   *          which is an integer.
   * 
   * @return the integer value which corresponds to the byte value passed
   *         in, interpreted as unsigned.
   * 
   */
  public static final int shift_unsigned_byte(byte unshifted_byte) {
    int answer;
    final int unsigned_temp = unshifted_byte;

    if (unsigned_temp >= 0) {
      answer = unshifted_byte;
    } else {
      // Example: (byte)0xFF is -1, and -1 + 256 gives 255.
      answer = unshifted_byte + UNSIGNED_BYTE_SHIFT;
    }
    return answer;
  }


  /**
   * <P>
   * This method shifts an integer which is unsigned to a value that will fit in
   * a signed long.
   * </P>
   * <P>
   * The long is returned only to make it easy to display the value as a
   * positive unsigned integer in Java
   * </P>
   * 
   * @param unshifted_int
   *          an unsigned int to shift to the next higher representation, which
   *          is an long.
   * 
   * @return the long value which corresponds to the integer value passed in,
   *         interpreted as unsigned.
   * 
   */
  public static final long shift_unsigned_long(int unshifted_int) {
    long answer;

    final long unsigned_temp = unshifted_int;

    if (unsigned_temp >= 0) {
      answer = unshifted_int;
    } else {
      // The addition is done on the long copy; adding to the int would overflow. Example: -1 +
      // 2^32 gives 4294967295.
      answer = unsigned_temp + UNSIGNED_LONG_SHIFT;
    }
    return answer;
  }


  /**
   * <P>
   * This method shifts a short which is unsigned to a value that fits in a
   * signed integer.
   * </P>
   * 
   * @param unshifted_short
   *          an unsigned short to shift to the next higher representation,
   *          which is an integer.
   * 
   * @return the integer value which corresponds to the short value passed in,
   *         interpreted as unsigned.
   * 
   */
  public static final int shift_unsigned_short(short unshifted_short) {
    int answer;
    final int unsigned_temp = unshifted_short;

    if (unsigned_temp >= 0) {
      answer = unshifted_short;
    } else {
      // Example: (short)0x8000 is -32768, plus 65536 gives 32768.
      answer = unsigned_temp + UNSIGNED_SHORT_SHIFT;
    }
    return answer;
  }


  /**
   * Returns an identifiable toString for this class.
   * 
   * @see java.lang.Object#toString
   */
  public String toString() {
    return "UnsignedUtility";
  }


  /**
   * <P>
   * This method shifts an integer which can represent an unsigned short to a
   * value that can be represented by a real signed short.
   * </P>
   * 
   * @param unshifted_int
   *          a shifted unsigned short to unshift to a signed short
   * 
   * @return the signed short value which corresponds to the unsigned short
   *         represented by the integer value passed in.
   * 
   */
  public static final short unshift_signed_int(int unshifted_int) {
    short answer;

    if (unshifted_int <= Short.MAX_VALUE) {
      answer = (short) unshifted_int;
    } else {
      // Example: 65535 - 65536 gives -1. Values outside 0..65535 are truncated by the cast, not
      // rejected.
      answer = (short) (unshifted_int - UNSIGNED_SHORT_SHIFT);
    }
    return answer;
  }
}
