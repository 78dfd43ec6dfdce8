package app.video.search

/**
 * The search text typed into the camera filter; it is kept across a restore.
 */
class GroupNameState {
    var query: String = ""

    /** The same text as typed for a new group's name, and whether that name passes validation. */
    var text: String
        get() = query
        set(value) { query = value }
    var isValid: Boolean = false
}
