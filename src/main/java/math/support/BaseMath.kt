/*
 * Declares an empty open base class, which MathUtils extends.
 */
package math.support

open class BaseMath
