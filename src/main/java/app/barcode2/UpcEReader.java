package app.barcode2;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import app.bits.BitRow;

public final class UpcEReader extends SafeActionScheduler {

  /**
   * The pattern that marks the end of UPC-E pattern.
   */
  private static final int[] UPCE_END_PATTERN = {1, 1, 1, 1, 1, 1};

  /**
   * These values represent patterns of even-odd parity encodings of digits that imply both
   * the number system (0 or 1) used, and the check digit.
   */
  static final int[][] NUMSYS_PARITY_PATTERNS = {
      {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2a, 0x29, 0x25},
      {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
  };

  /**
   * Shared by every decodeMiddle call on this instance, so one instance must not decode two rows
   * at once.
   */
  private final int[] counters = new int[4];

  /**
   * Expands a UPC-E value back into its full, equivalent UPC-A code value.
   *
   * @param upce UPC-E code as string of digits
   * @return equivalent UPC-A code as string of digits
   */
  public static String expandUpcE(String upce) {
    // The six digits after the number system digit are copied out, so upce needs at least 7
    // characters or getChars throws StringIndexOutOfBoundsException.
    char[] expandedBuf = new char[6];
    upce.getChars(1, 7, expandedBuf, 0);
    StringBuilder sb = new StringBuilder(12);
    sb.append(upce.charAt(0));
    char lastx = expandedBuf[5];
    // The last of the six digits picks the expansion rule. Every branch yields 11 characters
    // before the check digit. Example: "01234505" gives "0" + "12" + "0" + "0000" + "345" + "5" =
    // "012000003455".
    switch (lastx) {
      case '0':
      case '1':
      case '2':
        sb.append(expandedBuf, 0, 2);
        sb.append(lastx);
        sb.append("0000");
        sb.append(expandedBuf, 2, 3);
        break;
      // 1 + 3 + 5 + 2 = 11 characters.
      case '3':
        sb.append(expandedBuf, 0, 3);
        sb.append("00000");
        sb.append(expandedBuf, 3, 2);
        break;
      // 1 + 4 + 5 + 1 = 11 characters.
      case '4':
        sb.append(expandedBuf, 0, 4);
        sb.append("00000");
        sb.append(expandedBuf[4]);
        break;
      // Digits 5 to 9 stay as the last digit, after four zeros: 1 + 5 + 4 + 1 = 11.
      default:
        sb.append(expandedBuf, 0, 5);
        sb.append("0000");
        sb.append(lastx);
        break;
    }
    // Only bother if there really was a check digit
    if (upce.length() >= 8) {
      sb.append(upce.charAt(7));
    }
    return sb.toString();
  }

  /**
   * The first match in scan order wins. It prepends the number system digit and appends the check
   * digit, so a value matching neither row throws and result keeps only its six digits.
   */
  private static void appendSystemAndCheckDigits(StringBuilder result, int lgPatternFound) throws NotFoundException {
    for (int numSys = 0; numSys <= 1; numSys++) {
      for (int d = 0; d < 10; d++) {
        if (lgPatternFound == NUMSYS_PARITY_PATTERNS[numSys][d]) {
          result.insert(0, (char) ('0' + numSys));
          result.append((char) ('0' + d));
          return;
        }
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  @Override
  protected boolean verifyChecksum(String s) throws FormatException {
    // The checksum is computed over the expanded UPC-A form, not the UPC-E digits.
    return super.verifyChecksum(expandUpcE(s));
  }

  @Override
  protected int[] findStartGuard(BitRow row, int rowOffset) throws NotFoundException {
    return SafeActionScheduler.findGuardPattern(row, rowOffset, true, UPCE_END_PATTERN);
  }

  @Override
  protected int decodeMiddle(BitRow row,
                             int[] startEnd,
                             StringBuilder result) throws NotFoundException {
    // Reset first so widths left from a previous row don't leak into this one.
    int[] counters = this.counters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.getSize();
    int rowOffset = startEnd[1];

    int lgPatternFound = 0;

    // Stops early when the row runs out, leaving fewer than six digits and a partial parity value.
    for (int x = 0; x < 6 && rowOffset < end; x++) {
      int bestMatch = SafeActionScheduler.decodeDigit(row, counters, rowOffset, SafeActionScheduler.PATTERNS);
      // An index of 10 or more marks the other parity set; the digit itself is the index mod 10.
      result.append((char) ('0' + bestMatch % 10));
      // Moves past the four widths just measured, to the start of the next digit.
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        // The first digit lands in the highest of six bits. Example: parity set on digits 0, 1 and
        // 2 gives 0b111000 = 0x38.
        lgPatternFound |= 1 << (5 - x);
      }
    }

    appendSystemAndCheckDigits(result, lgPatternFound);

    return rowOffset;
  }

  @Override
  com.google.zxing.BarcodeFormat getBarcodeFormat() {
    return com.google.zxing.BarcodeFormat.UPC_E;
  }

}
