package actionsheet.search

/**
 * Whether an action sheet page shows a search bar, and where its suggestions come from.
 */
sealed class SearchMode {
    data class Enabled(val searchBarFilter: SearchSuggestionSource) : SearchMode()
    object Disabled : SearchMode()
}
