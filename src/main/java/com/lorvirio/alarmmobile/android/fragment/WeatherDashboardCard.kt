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
    private val cardTypeEnum = 5
    private val cardDataClass: Class<out BaseMwsResponse> = GetWeatherForecastSummariesResponse::class.java
    private val cardTileIcon = R.drawable.icn_w_cloud_sun
    private val containerId: Int = 2113929221
    private val containerParentId: Int = 2097152005

    override fun getCardTypeEnum(): Int {
        return cardTypeEnum
    }

    override fun getCardDataClass(): Class<out BaseMwsResponse> {
        return cardDataClass
    }

    override fun getCardTileIcon(): Int {
        return cardTileIcon
    }

    /**
     * Only a forecast summaries response whose forecasts list is neither null nor empty counts as
     * data. A null response or any other type gives false.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        return if (response is GetWeatherForecastSummariesResponse) {
            !CollectionUtils.isNullOrEmpty(response.forecasts)
        } else false
    }

    /**
     * The weather card is not gated by any permission.
     */
    override fun getPermissionsChecker(): PermissionsChecker {
        return NoPermissionsChecker()
    }

    /**
     * Unlike the video layout, this layout is built without the fragment manager.
     */
    override fun provideFragment(mainActivity: MainActivity, alarmApplication: AlarmApplication, multiSystemAccessManager: IMultiSystemAccessManager, fragmentManager: FragmentManager): CardWeatherLayout {
        return CardWeatherLayout(mainActivity, alarmApplication, this)
    }

    override fun getTag(): String? {
        return CardWeatherLayout::class.java.canonicalName
    }

    /**
     * The title comes straight from the resource rather than from a field like the other values.
     */
    override fun getCardTitleResource(): Int {
        return R.string.weather_card_title
    }

    override fun getContainerParentId(): Int {
        return containerParentId
    }

    override fun getContainerId(): Int {
        return containerId
    }
}
