package util.decimal

/**
 * A decimal fraction stored as [fractionalPart] scaled by `10 ^ [digits]`.
 */
class DecimalFraction(
    private val fractionalPart: Int,
    private val digits: Int
) : Comparable<DecimalFraction> {
    init {
        // digits indexes Constants.POWERS, so it can never be negative.
        require(digits >= 0) { "Digits must be non-negative, but was $digits" }
    }

    /**
     * Compares both values after rescaling them to the larger number of digits.
     */
    override fun compareTo(other: DecimalFraction): Int {
        // With 5 at 1 digit and 50 at 2 digits, both rescale to 50 and compare equal.
        val commonDigits = maxOf(digits, other.digits)
        return rescale(commonDigits).compareTo(other.rescale(commonDigits))
    }

    /**
     * Returns [fractionalPart] rescaled to [newDigits] digits.
     */
    fun rescale(newDigits: Int): Int = when {
        newDigits == digits -> fractionalPart
        // Scaling down divides and truncates toward zero: 123 at 3 digits becomes 1 at 1 digit.
        newDigits > digits -> fractionalPart * Constants.POWERS[newDigits - digits]
        else -> fractionalPart / Constants.POWERS[digits - newDigits]
    }

    /**
     * Two fractions are equal when [compareTo] finds no difference between them.
     */
    override fun equals(other: Any?) = other is DecimalFraction && this.compareTo(other) == 0

    /**
     * Always throws, since [DecimalFraction] is not meant to be used as a hash key.
     */
    override fun hashCode(): Int {
        throw UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key")
    }

    override fun toString(): String {
        val mask = Constants.POWERS[digits]
        // With fractionalPart 1205 and a mask of 100, this gives 12, and the remainder 5 becomes
        // 105, then "05", giving "12.05".
        val decimalExponent = fractionalPart / mask
        // Prefix the remainder with a one to keep its leading zeros, then strip that one again.
        val fraction = (mask + fractionalPart % mask).toString().removePrefix("1")

        return "$decimalExponent.$fraction"
    }
}
