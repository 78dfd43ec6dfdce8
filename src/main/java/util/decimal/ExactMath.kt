/*
 * Overflow-checked add and multiply; each throws ArithmeticException instead of wrapping.
 */
package util.decimal

fun addLongExact(a: Long, b: Long): Long {
    return Math.addExact(a, b)
}

fun multiplyIntExact(a: Int, b: Int): Int {
    return Math.multiplyExact(a, b)
}

fun multiplyLongExact(a: Long, b: Long): Long  {
    return Math.multiplyExact(a, b)
}
