/*
 * Places one section's items in the flat list; an empty section's endIdx is startIdx minus one.
 */
package app.recycler2

data class VideoSettingsSection(val sectionId: String, val items: List<SettingsItem>, val startIdx: Int) {
    val endIdx: Int = startIdx + items.lastIndex
}
