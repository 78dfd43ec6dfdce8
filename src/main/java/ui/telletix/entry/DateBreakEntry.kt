package ui.telletix.entry

import androidx.annotation.StringRes
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import app.attachment.pageBreak
import app.chat.DateFormatter
import app.messaging.ui.SmiStrings
import app.theme.branding

/**
 * A DateBreakEntry to be shown in the chat feed as a chat entry list.
 *
 * @param timestamp The date to show as DateBreak entry
 * @param relative Whether the date is formatted relatively or with [DateFormatter.formatTime]
 * @param formatResId as id for a stringResource to format the DateBreak text. Gets the formatted date
 * as its argument
 * @param leadingContent An optional leading content
 */
@Composable
fun DateBreakEntry(
    timestamp: Long,
    relative: Boolean = true,
    @StringRes formatResId: Int? = null,
    leadingContent: @Composable (() -> Unit)? = null
) =
    pageBreak {
        // Every Text below inherits this style; alpha is forced to 1.0 so the date break text
        // stays fully opaque whatever alpha the theme color carries.
        CompositionLocalProvider(
            LocalTextStyle provides
                    MaterialTheme.typography.bodySmall.copy(
                        color = MaterialTheme.branding.feedColors.dateBreakText.copy(
                            alpha = 1.0f
                        )
                    )
        ) {
            leadingContent?.let {
                it()
                // The separator only goes between leading content and a bare date; with
                // formatResId set, the leading content is followed directly by the formatted text.
                if (formatResId == null) {
                    Text(stringResource(SmiStrings.smi_misc_separator))
                }
            }

            val timeString = when (relative) {
                true -> DateFormatter.formatTimestamp(timestamp)
                else -> DateFormatter.formatTime(timestamp)
            }
            Text(
                if (formatResId != null) {
                    // The resource receives timeString as its only format argument.
                    stringResource(formatResId, timeString)
                } else {
                    timeString
                }
            )
        }
    }
