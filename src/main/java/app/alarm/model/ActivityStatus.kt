/*
 * Maps activity states to integer codes and to websocket event types.
 */
package app.alarm.model

import app.bravenex.PelreRelEventType

enum class ActivityStatus(val statusCode: Int) {
    NOT_SET(-1),
    CANCELED(0),
    ACTIVE(1),
    CLOSED(2),
    PENDING(3),
    DELETED(4),
    ABORTED(5);

    companion object {
        /**
         * Any code without an entry falls back to NOT_SET; for example, 2 gives CLOSED and 7 gives
         * NOT_SET.
         */
        fun fromStatusCode(statusCode: Int): ActivityStatus =
            entries.find { it.statusCode == statusCode } ?: NOT_SET

        fun fromWebsocketEventType(websocketEventType: PelreRelEventType): ActivityStatus =
            when (websocketEventType) {
                PelreRelEventType.CLOSED -> CLOSED
                PelreRelEventType.CANCELED -> CANCELED
                PelreRelEventType.ABORTED -> ABORTED
                else -> NOT_SET
            }
    }
}
