/*
 * Byte-keyed task status. fromCode returns null for any byte other than 0, 1 or 2.
 */
package app.network.status

enum class TaskStatus(val byte: Byte) {
    NOT_STARTED(0),
    IN_PROGRESS(1),
    FINISHED(2),
    ;

    companion object {
        fun fromCode(code: Byte): TaskStatus? {
            return TaskStatus.entries.firstOrNull { it.byte == code }
        }
    }
}
