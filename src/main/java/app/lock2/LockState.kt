package app.lock2

enum class LockState(private val value: Int) {
    UNKNOWN(value = 0),
    UNLOCKED(value = 1),
    LOCKED(value = 2),
    SYNC_LOCKED(value = 3),
    SYNC_UNLOCKED(value = 4);

    companion object {
        // Falls back to UNKNOWN when no state has the given value
        fun fromValue(value: Int): LockState {
            // An explicit 0 and an unmatched value both map to UNKNOWN.
            return entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
