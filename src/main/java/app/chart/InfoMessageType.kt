/*
 * Maps each of four info message kinds to the string resource shown for it. The StringRes
 * annotation lets lint flag ids that are not string resources.
 */
package app.chart

import androidx.annotation.StringRes
import app.resources2.StringResources

enum class InfoMessageType(
    @StringRes val stringResource: Int,
) {

    PEOPLE_COUNTING(
        stringResource = StringResources.baa_info_people_counting,
    ),

    OCCUPANCY_AND_PEOPLE_COUNTING(
        stringResource = StringResources.baa_info_occupancy_and_people_counting,
    ),

    CROWD_GATHERING(
        stringResource = StringResources.baa_info_crowd_gathering,
    ),

    QUEUE_MONITORING(
        stringResource = StringResources.baa_info_queue_monitoring,
    ),

}
