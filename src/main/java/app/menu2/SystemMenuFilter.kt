package app.menu2

import java.util.Locale

class SystemMenuFilter {

    /**
     * Find all matching ranges of a substring match
     *
     * @return the bounds of substring matches
     */
    private fun findMatchRanges(systemDescription: String, constraint: String): HashSet<Pair<Int, Int>> {
        val matches = HashSet<Pair<Int, Int>>()
        val delimiter = constraint.length
        var index = 0
        // Cycle through all occurrences of the constraint
        while (index >= 0) {
            index = systemDescription.indexOf(constraint, index)
            if (index >= 0) {
                val matchBounds = Pair(index, index + delimiter)
                matches.add(matchBounds)
                index++
            }
        }
        return matches
    }

    /**
     * Perform case agnostic matching of a query against a description of a system
     */
    private fun matchesItem(systemMenuItem: SystemMenuItem, query: CharSequence, locale: Locale): Boolean {
        val description = systemMenuItem.unitDescription.lowercase(locale)
        var searchId = query.toString().lowercase(locale)
        var matches = description.contains(searchId)
        if (!matches) {
            // Strip spaces
            searchId = searchId.replace(" ", "")
            // An all-space query strips to empty, and this guard rejects it rather than matching.
            matches = searchId.isNotEmpty() && description.contains(searchId)
        }
        // Find ranges of the matched substrings so we can bold them.
        if (matches) {
            systemMenuItem.highlightBounds = findMatchRanges(description, searchId)
        }
        return matches
    }

    fun filterItems(query: CharSequence?,
                    systemMenuItems: List<SystemMenuItem>,
                    locale: Locale): List<SystemMenuItem> {
        // An empty or null query returns the same list instance, with every highlight cleared and
        // non-filterable items included.
        return if (query == null || query.isEmpty()) {
            systemMenuItems.forEach { item ->
                item.highlightBounds = null
            }
            systemMenuItems
        } else {
            val filtered = ArrayList<SystemMenuItem>()
            systemMenuItems.forEach { item ->
                if (item.isFilterable && matchesItem(item, query, locale)) {
                    filtered.add(item)
                }
            }
            filtered
        }
    }
}
