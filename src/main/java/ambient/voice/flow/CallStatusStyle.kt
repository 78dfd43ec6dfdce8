/*
 * Enumerates two call status style options: the status and its color.
 */
package ambient.voice.flow

enum class CallStatusStyle{
    CALL_STATUS,
    CALL_STATUS_COLOR
}
