/*
 * Defines the weather card for the dashboard, whose data is a weather forecast summaries response.
 * A response counts as data only when it carries forecast summaries, and the card uses the
 * no-permissions checker. Its layout is built from the activity, the application and this card;
 * the fragment manager and access manager passed in are not used.
 */
package com.lorvirio.alarmmobile.android.fragment

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.util.CollectionUtils
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetWeatherForecastSummariesResponse

class WeatherDashboardCard : ReorderableCard() {
    override val cardTypeEnum = 5
    override val cardDataClass: Class<out BaseMwsResponse> = GetWeatherForecastSummariesResponse::class.java
    override val cardTileIcon = R.drawable.icn_w_cloud_sun
    override val containerId: Int = 2113929221
    override val containerParentId: Int = 2097152005

    /**
     * A null response or any other response type gives false; a forecast summaries response gives
     * true only when its summaries list is neither null nor empty.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        return if (response is GetWeatherForecastSummariesResponse) {
            !CollectionUtils.isNullOrEmpty(response.forecastSummaries)
        } else false
    }

    override fun getPermissionsChecker(): PermissionsChecker {
        return NoPermissionsChecker()
    }

    override fun provideFragment(mainActivity: MainActivity, alarmApplication: AlarmApplication, multiSystemAccessManager: IMultiSystemAccessManager, fragmentManager: FragmentManager): CardWeatherLayout {
        return CardWeatherLayout(mainActivity, alarmApplication, this)
    }

    override val tag: String? get() {
        return CardWeatherLayout::class.java.canonicalName
    }

    /**
     * Exposed through a getter rather than a stored value, returning the weather card title string
     * on each read.
     */
    override val cardTitleResource: Int get() {
        return R.string.weather_card_title
    }

}
