/*
 * Tail-recursive Fibonacci. fibonacci(5) steps (0,1)→(1,1)→(1,2)→(2,3)→(3,5) and returns 5.
 */
package app.util.common

// 0 1 1 2 3 5 8 13
tailrec fun fibonacci(n: Int, a: Int = 0, b: Int = 1): Int {
  return when (n) {
    0 -> a
    1 -> b
    else -> fibonacci(n - 1, b, a + b)
  }
}
