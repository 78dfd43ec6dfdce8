/*
 * A single "load more" row whose id is a fixed string.
 */
package app.timeline.model

data object LoadMoreItem : ListItem(id = "load_more_items_id")
