package app.network.status

/**
 * A generic representation of a "task's" current state.
 */
enum class TaskState(val byte: Byte) {
    NOT_STARTED(0),
    IN_PROGRESS(1),
    FINISHED(2),
    ;

    companion object {
        /**
         * Returns null for any byte other than 0, 1 or 2.
         */
        fun fromCode(code: Byte): TaskState? {
            return TaskState.entries.firstOrNull { it.byte == code }
        }
    }
}
