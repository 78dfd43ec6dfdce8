package pake.model

// The top bit of count marks the verifier direction; the remaining bits hold the counter value.
class SequenceCounter(
    val direction: Direction,
    initialCount: Long = 0
) {
    companion object {}

    var count: Long = initialCount
        private set

    private val roleBits get() = count and Long.MIN_VALUE.inv()

    enum class Direction {
        PROVER, VERIFIER
    }

    /**
     * The direction always sets the top bit, overriding whatever initialCount carried there.
     */
    init {
        this.count =
            when (direction) {
                Direction.PROVER -> this.count and Long.MIN_VALUE.inv()
                Direction.VERIFIER -> this.count or Long.MIN_VALUE
            }
    }

    fun increment() {
        // Adds 1 to the low 63 bits, then restores the direction bit; a VERIFIER at Long.MIN_VALUE
        // becomes Long.MIN_VALUE + 1.
        this.count = roleBits + 1 or (count and Long.MIN_VALUE)
    }
}
