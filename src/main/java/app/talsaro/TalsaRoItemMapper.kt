/*
 * Turns a NoiseSensorItem into a TalsaRoItemPresentable for display. The raw sensor state code
 * becomes a ConnectionState, and that state drives every visual field: the icon, tint, status text
 * and status color each come from a small when over it. The description is built in two steps:
 * formatLastActiveDate turns the UTC timestamp into a date string with LastActiveFormatter, and
 * formatLastActiveText wraps it in a localized sentence. An empty result at either step leaves the
 * description empty and hidden.
 */
package app.talsaro

import android.content.Context
import app.connectivity.ConnectionState
import app.res.ColorRes
import app.resources2.R2.ColorResources
import app.resources2.R2.DrawableResources
import app.resources2.R2.StringResources
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.talsaro.model.NoiseSensorItem
import lastactive.format.LastActiveFormatter

class TalsaRoItemMapper internal constructor(
    private val context: Context,
    private val noiseDateFormatter: LastActiveFormatter = LastActiveFormatter(),
) : Transformer<NoiseSensorItem, TalsaRoItemPresentable> {
    override fun invoke(inputModel: NoiseSensorItem): TalsaRoItemPresentable {
        // Converted once and passed to every helper, so all fields reflect the same state.
        val sensorState = ConnectionState.fromCode(inputModel.sensorState)
        val lastActiveDate =
            formatLastActiveText(inputModel.lastActivatedDateUtc, sensorState, context)
        return TalsaRoItemPresentable(
            deviceId = inputModel.deviceId,
            name = inputModel.name,
            iconResource = getSensorIconResource(sensorState),
            iconTint = getSensorIconTint(sensorState),
            statusResource = getSensorStatusResource(sensorState),
            statusColor = getSensorStatusColor(sensorState),
            description = lastActiveDate,
            descriptionVisible = lastActiveDate.isNotEmpty(),
        )
    }

    private fun formatLastActiveDate(
        lastActiveDateUtc: String,
        noiseSensorState: ConnectionState,
        context: Context,
    ): String {
        // A missing timestamp returns early, without calling the parser.
        if (lastActiveDateUtc.isEmpty()) {
            return ""
        }

        val dateTime = noiseDateFormatter.parseUtcMillis(lastActiveDateUtc)

        // NORMAL and OFFLINE always show the last-active form. ACTIVE shows the full date and time
        // only when isRecent is true, and otherwise falls back to the last-active form. Any other
        // state gives an empty string, which also empties the final text.
        return when (noiseSensorState) {
            ConnectionState.NORMAL,
            ConnectionState.OFFLINE, -> {
                noiseDateFormatter.formatLastActive(context, dateTime)
            }

            ConnectionState.ACTIVE -> {
                if (noiseDateFormatter.isRecent(dateTime)) {
                    noiseDateFormatter.formatDateTime(context, dateTime)
                } else {
                    noiseDateFormatter.formatLastActive(context, dateTime)
                }
            }

            else -> ""
        }
    }

    private fun formatLastActiveText(
        lastActiveDateUtc: String,
        noiseSensorState: ConnectionState,
        context: Context,
    ): String {
        val formattedDate = formatLastActiveDate(lastActiveDateUtc, noiseSensorState, context)

        // Empty here means no timestamp or an unhandled state, and returning early avoids a
        // sentence with a blank date.
        if (formattedDate.isEmpty()) {
            return ""
        }

        val resource = context.resources

        // ACTIVE uses the activated-at wording, while NORMAL and OFFLINE use the last-activated
        // wording; both receive the same formatted date as their argument.
        return when (noiseSensorState) {
            ConnectionState.ACTIVE, -> {
                resource.getString(StringResources.noise_monitor_activated_at_time, formattedDate)
            }

            ConnectionState.NORMAL,
            ConnectionState.OFFLINE, -> {
                resource.getString(
                    StringResources.noise_monitor_last_activated_date_time,
                    formattedDate,
                )
            }

            else -> {
                resource.getString(
                    StringResources.noise_monitor_last_activated_date_time,
                    formattedDate,
                )
            }
        }
    }

    /**
     * Only NORMAL and ACTIVE have their own icons; every other state, OFFLINE included, gets the
     * offline icon.
     */
    private fun getSensorIconResource(sensorState: ConnectionState): Int = when (sensorState) {
        ConnectionState.NORMAL -> DrawableResources.icn_noise_sensor_idle
        ConnectionState.ACTIVE -> DrawableResources.icn_noise_sensor_active
        else -> DrawableResources.icn_noise_sensor_offline
    }

    /**
     * ACTIVE uses the same red as its status text, and states other than NORMAL and ACTIVE share
     * the gray tint.
     */
    private fun getSensorIconTint(sensorState: ConnectionState): Int = when (sensorState) {
        ConnectionState.NORMAL -> ColorRes.icon_primary
        ConnectionState.ACTIVE -> ColorResources.noise_monitor_active_red
        else -> ColorRes.gray_60
    }

    private fun getSensorStatusResource(sensorState: ConnectionState): Int = when (sensorState) {
        ConnectionState.NORMAL -> StringResources.noise_monitor_normal
        ConnectionState.ACTIVE -> StringResources.noise_monitor_active
        else -> StringResources.noise_monitor_offline
    }

    /**
     * Only ACTIVE changes the text color; every other state keeps the primary text color.
     */
    private fun getSensorStatusColor(sensorState: ConnectionState): Int = when (sensorState) {
        ConnectionState.ACTIVE -> ColorResources.noise_monitor_active_red
        else -> ColorRes.text_primary
    }
}
