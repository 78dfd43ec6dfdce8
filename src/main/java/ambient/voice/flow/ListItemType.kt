/*
 * Row kinds, header or participant, each carrying a private integer view type.
 */
package ambient.voice.flow

enum class ListItemType(private val viewType: Int) {
    HEADER(0),
    PARTICIPANT(1)
}
