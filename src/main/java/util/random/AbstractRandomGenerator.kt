package util.random

import java.util.Random

/**
 * An abstract [RandomGenerator] that delegates to a [Random] instance.
 */
abstract class AbstractRandomGenerator : RandomGenerator() {
    /**
     * Returns the underlying [Random] instance.
     */
    abstract val random: Random

    override fun nextInt(): Int = random.nextInt()
    /**
     * java.util.Random throws IllegalArgumentException when until is zero or negative.
     */
    override fun nextIntUntil(until: Int): Int = random.nextInt(until)
    override fun nextBoolean() = random.nextBoolean()

    /**
     * Fills the caller's array in place and returns that same array.
     */
    override fun nextBytes(array: ByteArray) = array.apply { random.nextBytes(this) }
    override fun nextFloat() = random.nextFloat()

    /**
     * Takes the top bitCount bits of one draw; bitCount 0 yields 0.
     */
    override fun nextBits(bitCount: Int) = random.nextInt().takeUpperBits(bitCount)
}
