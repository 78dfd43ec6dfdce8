/*
 * Converts between a flag array and the positions of its true flags, for example [true, false,
 * true] to [0, 2] and back.
 */
package app.util4

object BooleanArrays {
    @JvmStatic
    fun toIndices(booleanList: BooleanArray): Array<Int> {
        val indices = ArrayList<Int>()
        for (i in booleanList.indices) {
            if (booleanList[i]) {
                indices.add(i)
            }
        }
        return indices.toTypedArray()
    }

    @JvmStatic
    fun toBooleanArray(arr: Array<Int>?, size: Int): BooleanArray {
        if (arr == null) {
            return BooleanArray(size)
        }
        val flags = BooleanArray(size)
        // Each index must be below size or the write throws; repeated indices are harmless.
        for (i in arr) {
            flags[i] = true
        }
        return flags
    }
}
