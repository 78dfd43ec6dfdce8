/*
 * Helpers that merge collections into an insertion-ordered set and strip null and Scope.None
 * entries from scope lists.
 */
package app.collections

import app.collections2.CompactList
import app.ui.binding5.Scope

fun <T> mergeCollections(
        existingCollection: Collection<T>?,
        collection: Collection<T>
): Collection<T>?
{
    if (collection.isEmpty())
    {
        return existingCollection
    }
    else if (existingCollection == null)
    {
        return collection
    }
    else if (existingCollection is LinkedHashSet)
    {
        // The existing LinkedHashSet is mutated in place, so callers holding it see the added
        // items.
        existingCollection.addAll(collection)
        return existingCollection
    }
    else
    {
        val mergedCollection = LinkedHashSet(existingCollection)
        mergedCollection.addAll(collection)
        return mergedCollection
    }
}

fun filterScopes(scopes : Iterable<Scope?>) : CompactList<Scope> {
    val results = CompactList<Scope>()
    scopes.forEach {
        // Identity check: only the Scope.None instance itself is skipped.
        if (it != null && it !== Scope.None){
            results.add(it)
        }
    }
    return results
}
