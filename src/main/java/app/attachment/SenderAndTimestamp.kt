/*
 * Shows who sent a message and when, as one row of two small labels that share the branding's
 * secondary hint colour, with a 4dp gap between them.
 */
package app.attachment

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.getBranding
import java.util.Date

/** A message's sender name and its time (in the device's 12/24-hour format), side by side. */
@Composable
fun SenderAndTimestamp(displayName: String, timestamp: Long) {
    // Only the time of day is formatted, so a timestamp from yesterday at 09:30 looks the same as
    // one from today at 09:30.
    val time = DateFormat.getTimeFormat(LocalContext.current).format(Date(timestamp))
    val color = MaterialTheme.getBranding().secondary.hint
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = displayName, color = color, style = MaterialTheme.typography.labelSmall)
        Text(text = time, color = color, style = MaterialTheme.typography.labelSmall)
    }
}
