/*
 * Wraps the byte array cA and compares by its contents. Two instances with equal bytes are
 * therefore equal and hash alike, which is not true of Pake1 or Pake2.
 */
package pake.model

class Pake3(
    val cA: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false

        other as Pake3

        if (!cA.contentEquals(other.cA)) return false

        return true
    }

    override fun hashCode(): Int {
        return cA.contentHashCode()
    }

    override fun toString(): String {
        return "Pake3(cA=${cA.contentToString()})"
    }
}
