/*
 * Open layer with no members of its own, extending MinMaxKt.
 */
package comparison

open class MinMaxBase: MinMaxKt() {



}
