/*
 * Maps an enabled search mode to a DefaultSearchViewProvider with its filter, and a disabled one
 * to null.
 */
package actionsheet.search

fun SearchMode.toViewProvider(): SearchViewProvider? = when (this) {
    is SearchMode.Enabled -> DefaultSearchViewProvider(searchBarFilter)
    is SearchMode.Disabled -> null
}
