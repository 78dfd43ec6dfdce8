package util.decimal

fun Char.isDigit(): Boolean {
  return this in '0'..'9'
}

fun Char.digitValue(): Int {
  return this - '0'
}

/**
 * For an [input] that starts with a sign and has a year of at least eleven characters, removes leading
 * zeros of the year until ten year digits remain. Inputs shorter than [minStringLengthAfterYear] plus
 * twelve characters, or whose year has more than ten significant digits, are returned unchanged.
 */
private fun trimExtendedYear(
  input: String,
  minStringLengthAfterYear: Int
): String {
  if (input.length >= minStringLengthAfterYear + 12) {
    if ("+-".indexOf(input[0]) >= 0 && input.indexOf('-', 1) >= 12) {
      var i = 0
      while (input[1 + i] == '0') {
        i += 1
      }
      if (input.indexOf('-', 1) - i >= 12) {
        return input
      }
      // For "+00000002024-05-01T00:00", the hyphen is at 12 and there are seven leading zeros. One
      // zero is removed, leaving a ten-digit year.
      return input.removeRange(1, input.indexOf('-', 1) - 10)
    }
  }
  return input
}

fun normalizeExpandedYear(input: String): String {
  return trimExtendedYear(input, 6)
}

fun normalizeShortYear(input: String): String {
  return trimExtendedYear(input, 3)
}
