package util.decimal

/** Powers of ten that fit an Int: POWERS[n] is 10^n. */
internal object Constants {
    @JvmField
    val POWERS = intArrayOf(1, 10, 100, 1_000, 10_000, 100_000, 1_000_000, 10_000_000, 100_000_000, 1_000_000_000)
}
