/*
 * Concrete class with no members of its own, extending MinMaxBase.
 */
package comparison

class ComparisonUtils: MinMaxBase() {



}
