package app.text

import java.util.BitSet

class SizedBitSet : BitSet {

    // Bit capacity actually allocated by BitSet, which may exceed the requested size
    val capacity: Int

    /**
     * A negative size makes BitSet throw. Capacity is read once here and ignores later growth.
     */
    constructor(size: Int) : super(size) {
        capacity = size()
    }


}
