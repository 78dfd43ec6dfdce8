/*
 * Kinds of entry in the clip list, each with an integer code.
 */
package app.doorbell2

enum class BraleRioItemType(private val value: Int) {
    DATE_ITEM(1),
    ALARM_CLIP_ITEM(2),
    NEST_CLIP_ITEM(3),
    SNAPSHOT_ITEM(4)
}
