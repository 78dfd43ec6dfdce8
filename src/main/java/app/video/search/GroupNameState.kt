package app.video.search

/**
 * The search text typed into the camera filter; it is kept across a restore.
 */
class GroupNameState {
    var query: String = ""
}
