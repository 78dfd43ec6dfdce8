/*
 * Wall-clock milliseconds since the epoch, read from a new Date.
 */
package app.color

import java.util.Date

object SystemClock2 {
    fun currentTimeMillis() = Date().time
}
