package util.random

import app.errors.PlatformHolder

import java.io.Serializable

/**
 * A class that represents a source of random bits.
 */
abstract class RandomGenerator internal constructor() {

    /**
     * Gets a random Int from [from] (inclusive) to [until] (exclusive), or throws an exception if the range is empty.
     */
    open fun nextIntRange(from: Int, until: Int): Int {
        // Throws IllegalArgumentException unless until > from.
        checkRange(from, until)
        // Can overflow. For from = -2, until = Int.MAX_VALUE the true width exceeds Int.MAX_VALUE,
        // so n goes negative.
        val n = until - from

        return when {
            // n == Int.MIN_VALUE is a width of exactly 2^31. It counts as a power of two and takes
            // 31 bits.
            n > 0 || n == Int.MIN_VALUE -> {
                if ((n and -n) == n) {
                    // n is a power of two: take exactly log2(n) random bits
                    val nLog2 = floorLog2(n)
                    // For from = 10, until = 18: n = 8, 3 bits give 0..7, and the result is
                    // 10..17.
                    nextBits(nLog2)
                } else {
                    var bits: Int
                    var rnd: Int
                    do {
                        // Drops the sign bit, so bits is in [0, 2^31).
                        bits = nextInt().ushr(1)
                        // The loop condition overflows only when bits lies in the last partial
                        // block of n values. Retrying then keeps every remainder equally likely.
                        rnd = bits % n
                    } while (bits - rnd + (n - 1) < 0)
                    rnd
                }
            }
            else -> {
                // Range wider than Int.MAX_VALUE: draw full ints until one lands inside it.
                var rnd: Int
                do {
                    rnd = nextInt()
                } while (rnd < from || rnd >= until)
                // Returns from the function, skipping the from offset below, because rnd is
                // already an absolute value.
                return rnd
            }
        }.let { from + it }
    }

    abstract fun nextInt(): Int

    abstract fun nextIntUntil(until: Int): Int

    abstract fun nextBoolean(): Boolean

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextBytes(array: ByteArray): ByteArray

    abstract fun nextFloat(): Float

    /**
     * Companion object for default implementation of [RandomGenerator]
     */
    companion object Default : RandomGenerator(), Serializable {
        override fun nextInt(): Int = SHARED.nextInt()
        override fun nextIntUntil(until: Int): Int = SHARED.nextIntUntil(until)
        /**
         * Delegated explicitly so the platform instance's own range logic is used rather than the
         * base version.
         */
        override fun nextIntRange(from: Int, until: Int) = SHARED.nextIntRange(from, until)
        override fun nextBoolean(): Boolean = SHARED.nextBoolean()
        override fun nextBits(bitCount: Int): Int = SHARED.nextBits(bitCount)
        override fun nextBytes(array: ByteArray) = SHARED.nextBytes(array)
        override fun nextFloat(): Float = SHARED.nextFloat()

        private val SHARED: RandomGenerator = PlatformHolder.DEFAULT_INSTANCE.createImplementation()
    }
}
