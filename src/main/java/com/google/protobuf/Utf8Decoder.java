package com.google.protobuf;

/**
 * Utility methods for decoding UTF-8 encoded bytes into {@code char[]}.
 */
public final class Utf8Decoder {

  /** Decodes a one-byte UTF-8 sequence and stores the result in {@code resultArr}. */
  static void handleOneByte(byte byte1, char[] resultArr, int resultPos) {
    // Only valid after isOneByte returns true; a negative byte would sign-extend to a char at or
    // above U+FF80.
    resultArr[resultPos] = (char) byte1;
  }

  /** Returns {@code true} if {@code byte1} is a one-byte UTF-8 character. */
  static boolean isOneByte(byte byte1) {
    // Java bytes are signed, so exactly 0x00-0x7F are non-negative.
    return byte1 >= 0;
  }

  /**
   * Decodes a two-byte UTF-8 sequence and stores the result in {@code resultArr}.
   *
   * @throws InvalidProtocolBufferException if an invalid UTF-8 sequence is detected.
   */
  static void handleTwoBytes(byte byte1, byte byte2, char[] resultArr, int resultPos)
      throws InvalidProtocolBufferException {
    // Simultaneously checks for illegal trailing-byte in leading position (<= '11000000') and
    // overlong 2-byte, '11000001'.
    if (byte1 < (byte) 0xC2 || isNotTrailingByte(byte2)) {
      throw InvalidProtocolBufferException.invalidUtf8();
    }
    resultArr[resultPos] = (char) (((byte1 & 0x1F) << 6) | trailingByteValue(byte2));
  }

  /**
   * Returns {@code true} if {@code byte1} represents a two-byte UTF-8 character.
   */
  static boolean isTwoBytes(byte byte1) {
    // Meaningful only once isOneByte is false: the signed comparison then accepts 0x80-0xDF, and
    // handleTwoBytes rejects the bad lead bytes among them.
    return byte1 < (byte) 0xE0;
  }

  /**
   * Decodes a three-byte UTF-8 sequence and stores the result in {@code resultArr}.
   *
   * @throws InvalidProtocolBufferException if an invalid UTF-8 sequence is detected.
   */
  static void handleThreeBytes(
      byte byte1, byte byte2, byte byte3, char[] resultArr, int resultPos)
      throws InvalidProtocolBufferException {
    if (isNotTrailingByte(byte2)
        // overlong? 5 most significant bits must not all be zero
        || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
        // check for illegal surrogate codepoints
        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
        || isNotTrailingByte(byte3)) {
      throw InvalidProtocolBufferException.invalidUtf8();
    }
    resultArr[resultPos] =
        (char) (((byte1 & 0x0F) << 12) | (trailingByteValue(byte2) << 6) | trailingByteValue(byte3));
  }

  /**
   * Returns {@code true} if {@code byte1} represents a three-byte UTF-8 character.
   */
  static boolean isThreeBytes(byte byte1) {
    // Meaningful only once isTwoBytes is false, so this accepts 0xE0-0xEF.
    return byte1 < (byte) 0xF0;
  }

  /**
   * Decodes a four-byte UTF-8 sequence and stores the result in {@code resultArr}.
   *
   * @throws InvalidProtocolBufferException if an invalid UTF-8 sequence is detected.
   */
  static void handleFourBytes(
      byte byte1, byte byte2, byte byte3, byte byte4, char[] resultArr, int resultPos)
      throws InvalidProtocolBufferException {
    // Worked values for the middle test: F0 90 gives 0 + 0 = 0 and passes; F0 80 gives 0 + (-16),
    // shifting to -1 (overlong); F4 90 gives 0x40000000 + 0, shifting to 1 (above U+10FFFF).
    if (isNotTrailingByte(byte2)
        // Rejects overlong sequences and code points above U+10FFFF in a single comparison.
        || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
        || isNotTrailingByte(byte3) || isNotTrailingByte(byte4)) {
      throw InvalidProtocolBufferException.invalidUtf8();
    }
    int codepoint =
        ((byte1 & 0x07) << 18)
            | (trailingByteValue(byte2) << 12)
            | (trailingByteValue(byte3) << 6)
            | trailingByteValue(byte4);
    resultArr[resultPos] = highSurrogate(codepoint);
    // Writes a surrogate pair, so resultPos + 1 must also be inside resultArr.
    resultArr[resultPos + 1] = lowSurrogate(codepoint);
  }

  /** Returns {@code true} if {@code byte1} is not a valid trailing-byte. */
  private static boolean isNotTrailingByte(byte byte1) {
    // Signed comparison: 0x80-0xBF are -128..-65, so anything above that, including all ASCII,
    // fails as a trailing byte.
    return byte1 > (byte) 0xBF;
  }

  /** Gets the high codepoint surrogate of the given code point. */
  private static char highSurrogate(int codePoint) {
    // The -0x40 term removes the 0x10000 offset: U+1F600 gives 0xD7C0 + 0x7D = 0xD83D.
    return (char) ((Character.MIN_HIGH_SURROGATE - (Character.MIN_SUPPLEMENTARY_CODE_POINT >>> 10))
        + (codePoint >>> 10));
  }

  /** Gets the low codepoint surrogate of the given code point. */
  private static char lowSurrogate(int codePoint) {
    // U+1F600 gives 0xDC00 + 0x200 = 0xDE00.
    return (char) (Character.MIN_LOW_SURROGATE + (codePoint & 0x3ff));
  }

  /** Returns the corresponding value of a valid trailing-byte, i.e. mask off the leading bits. */
  private static int trailingByteValue(byte trailingByte) {
    return trailingByte & 0x3F;
  }

  // Prevent direct instantiation.
  private Utf8Decoder() {}
}
