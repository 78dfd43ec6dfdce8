/*
 * Predicate passing only when every wrapped predicate accepts; an empty list accepts all.
 */
package app.format

private class AllPredicate<T>(private val predicates: List<Predicate<T>>) : Predicate<T>
{
	override fun accepts(value: T): Boolean
	{
		return predicates.all { it.accepts(value) }
	}
}
