/*
 * Helpers for running one SQL statement and raising SQLException errors.
 */
package sqlite

import android.database.SQLException

fun SqliteConnection.execute(sql: String) {
    val statement = prepare(sql)
    statement.use {
        it.step()
    }
}

fun throwError(errorCode: Int, errorMsg: String?): Nothing {
    val sb = StringBuilder()
    sb.append("Error code: $errorCode")
    // With code 5 and a null message, the text is just "Error code: 5".
    if (errorMsg != null) {
        sb.append(", message: ").append(errorMsg)
    }
    throw SQLException(sb.toString())
}
