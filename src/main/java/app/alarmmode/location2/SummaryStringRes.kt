package app.alarmmode.location2

import androidx.annotation.StringRes

/**
 * All stringRes of when all, none, or some devices are a certain status.
 */
internal data class SummaryStringRes(
        @StringRes val all: Int,
        @StringRes val none: Int,
        @StringRes val some: Int
)
