/*
 * Turns a solar data response into four page models in a fixed order: today's page, then
 * yesterday, last month and last twelve months. Every page gets the same unit config and the same
 * consumption flag, which comes from the current data's status. Totals and savings show dash
 * placeholders only when a summary says usage data was not retrieved. The date formatters live in
 * the companion object and are shared by every instance, so the constructor's time zone is written
 * into that shared state.
 */
package app.solar3

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.collections.immutable.persistentListOf

import androidx.annotation.StringRes

import app.apistatus.ApiStatus
import app.apistatus.ConfigValues
import app.events.model.IconIds
import com.lorvirio.alarmmobile.android.util.string.NumberFormatterImpl
import com.lorvirio.alarmmobile.android.util.string.NumberFormatter
import app.resources2.StringResources
import app.ui.UiText
import app.util2.DateFormatter

import com.lorvirio.alarmmobile.android.feature.solar.ui.SolarSessionDisplayMapper
import com.lorvirio.alarmmobile.model.solar.webservices.response.CurrentSolarData
import com.lorvirio.alarmmobile.model.solar.webservices.response.GetSolarDataResponse
import com.lorvirio.alarmmobile.model.solar.webservices.response.SolarSessionSummary

/**
 * The time zone is not stored; it is only applied to the shared formatters during construction,
 * while the number formatter defaults to NumberFormatterImpl.
 */
class SolarPageModelMapperImpl(
    timeZone: TimeZone,
    private val dateHelper: DateFormatter,
    private val numberFormatter: NumberFormatter = NumberFormatterImpl(),
) :
    SolarPageModelMapper {

    /**
     * Runs on every construction, so the most recently constructed mapper's time zone replaces the
     * zone set by any earlier instance for all of them.
     */
    init {
        applyTimeZone(timeZone)
    }

    companion object {
        private val locale = Locale.ROOT
        fun applyTimeZone(timeZone: TimeZone) {
            timeFormat.timeZone = timeZone
            timeFormatWithPipe.timeZone = timeZone
            dayMonthFormat.timeZone = timeZone
            monthYearFormat.timeZone = timeZone
        }

        /**
         * Locale.ROOT keeps the output independent of the device locale, e.g. 14:05 in the applied
         * zone formats as 2:05 PM.
         */
        private val timeFormat = SimpleDateFormat("h:mm a", locale)
        /**
         * The pipe is not a pattern letter, so it is printed literally, e.g. |2:05 PM, and the
         * day-month pattern gives 3|Jan.
         */
        private val timeFormatWithPipe = SimpleDateFormat("|h:mm a", locale)
        private val dayMonthFormat = SimpleDateFormat("d|MMM", locale)
        private val monthYearFormat = SimpleDateFormat("MMM|yyyy", locale)
    }

    /**
     * isCommercialCustomer reaches only the weather section of today's page; every other input
     * comes from the response.
     */
    override fun map(
        solarDataResponse: GetSolarDataResponse,
        isCommercialCustomer: Boolean
    ): kotlinx.collections.immutable.ImmutableList<SolarPageModel> {
        // Consumption is only shown when the current data reports a successful status
        val isUsageDataRetrieved = solarDataResponse.currentSolarData?.status == ApiStatus.Success.statusCode
        val energyUnit = solarDataResponse.energyUnit ?: ""
        val powerUnit = solarDataResponse.powerUnit ?: ""
        val volumeUnit = solarDataResponse.volumeUnit ?: ""
        val unitConfig = SolarUnitConfig(energyUnit, powerUnit, volumeUnit)
        // Today's page is pageType 1, built inline; the session pages pass types 2, 3 and 4 with
        // their tab titles.
        return persistentListOf(
            buildCurrentPage(solarDataResponse, unitConfig, isUsageDataRetrieved, isCommercialCustomer),
            buildSessionPage(
                solarDataResponse.yesterdaySolarSummary,
                pageType = 2, StringResources.yesterday_tab_title, unitConfig, isUsageDataRetrieved
            ),
            buildSessionPage(
                solarDataResponse.pastMonthSolarSummary,
                pageType = 3, StringResources.last_month_tab_title, unitConfig, isUsageDataRetrieved
            ),
            buildSessionPage(
                solarDataResponse.pastYearSolarSummary,
                pageType = 4, StringResources.twelve_month_tab_title, unitConfig, isUsageDataRetrieved
            )
        )
    }

    /**
     * Builds a history page: weather and current power stay null, and the graph, totals and
     * savings all come from the same summary, which may be null.
     */
    private fun buildSessionPage(
        solarSessionSummary: SolarSessionSummary?,
        pageType: Int,
        @StringRes pageTitleRes: Int,
        units: SolarUnitConfig,
        showConsumption: Boolean
    ): SolarPageModel {
        // The display settings mark this as a full page rather than a dashboard card and leave
        // both x-axis glyphs null.
        val productionGraphModel = SolarSessionDisplayMapper(
            solarSessionSummary,
            SolarSessionDisplayModel(isDashboardCard = false, pageType, null, null),
            dateHelper,
            numberFormatter
        ).buildDisplayModel()
        val totalDataModel = buildTotalData(solarSessionSummary)
        val savingsDataModel = buildSavingsData(solarSessionSummary)

        return SolarPageModel(
            pageType = pageType,
            pageTitleRes = pageTitleRes,
            showConsumption = showConsumption,
            unitConfig = units,
            weatherModel = null,
            currentDataModel = null,
            productionGraphModel = productionGraphModel,
            totalDataModel = totalDataModel,
            savingsDataModel = savingsDataModel
        )
    }

    /**
     * Builds today's page: the graph is left null, while totals and savings use todaySolarSummary
     * rather than a history summary.
     */
    private fun buildCurrentPage(
        solarDataResponse: GetSolarDataResponse,
        units: SolarUnitConfig,
        showConsumption: Boolean,
        isCommercialCustomer: Boolean
    ): SolarPageModel {
        val weatherModel =
            buildWeatherModel(solarDataResponse.solarWeather, isCommercialCustomer)
        val currentDataModel = buildCurrentData(solarDataResponse.currentSolarData)
        val totalDataModel = buildTotalData(solarDataResponse.todaySolarSummary)
        val savingsDataModel = buildSavingsData(solarDataResponse.todaySolarSummary)
        return SolarPageModel(
            pageType = 1,
            pageTitleRes = StringResources.today_tab_title,
            showConsumption = showConsumption,
            unitConfig = units,
            weatherModel = weatherModel,
            currentDataModel = currentDataModel,
            productionGraphModel = null,
            totalDataModel = totalDataModel,
            savingsDataModel = savingsDataModel
        )
    }

    /**
     * A missing current-data object or missing power value is formatted as 0.0, so a power value
     * is always formatted.
     */
    private fun buildCurrentData(currentSolarData: CurrentSolarData?): SolarCurrentDataModel {
        val currentPower = currentSolarData?.currentPower ?: 0.0
        val currentPowerText = numberFormatter.formatNumber2OptionalDecimals(currentPower)
        return SolarCurrentDataModel(currentPowerText)
    }

    private fun buildSavingsData(solarSessionSummary: SolarSessionSummary?): SolarSavingsDataModel {
        // Dashes appear only when a summary exists and its flag is false; a null summary gives
        // null == false, which is false, so formatted zeros are shown instead.
        val dataNotRetrieved = solarSessionSummary?.wasUsageDataRetrieved == false
        if (dataNotRetrieved) {
            return SolarSavingsDataModel(
                UiText.Resource(StringResources.solar_dashes),
                UiText.Resource(StringResources.solar_dashes),
            )
        }

        val treesSavedValue = solarSessionSummary?.treesSaved ?: 0.0
        val fuelSavedValue = solarSessionSummary?.fuelSaved ?: 0.0
        return SolarSavingsDataModel(
            UiText.Text(numberFormatter.formatNumber2OptionalDecimals(treesSavedValue)),
            UiText.Text(numberFormatter.formatNumber2OptionalDecimals(fuelSavedValue)),
        )
    }


    private fun buildTotalData(solarSessionSummary: SolarSessionSummary?): SolarTotalDataModel {
        // Same rule as the savings data: a null summary is not treated as unretrieved, so
        // production and consumption both format as 0.0.
        val dataNotRetrieved = solarSessionSummary?.wasUsageDataRetrieved == false
        if (dataNotRetrieved) {
            return SolarTotalDataModel(
                UiText.Resource(StringResources.solar_dashes),
                UiText.Resource(StringResources.solar_dashes),
            )
        }

        // Consumption is formatted here even when showConsumption is false; that flag travels
        // separately on the page model.
        val totalProductionValue = solarSessionSummary?.totalProduction ?: 0.0
        val totalConsumptionValue = solarSessionSummary?.totalConsumption ?: 0.0

        return SolarTotalDataModel(
            UiText.Text(numberFormatter.formatNumber2OptionalDecimals(totalProductionValue)),
            UiText.Text(numberFormatter.formatNumber2OptionalDecimals(totalConsumptionValue)),
        )
    }


    /**
     * Reads the weather config by position: first is sunrise, second is sunset, third is the
     * forecast text and fourth is the icon file name.
     */
    private fun buildWeatherModel(
        weather: ConfigValues?,
        isCommercialCustomer: Boolean
    ): SolarWeatherModel {
        val sunriseDate = dateHelper.parseDate(weather?.first)
        val sunsetDate = dateHelper.parseDate(weather?.second)
        val currentDateTime = Date(dateHelper.now())
        // Both bounds are strict, so a current time exactly at sunrise or sunset counts as not
        // daytime, e.g. now equal to sunset gives false.
        val isDayTime = currentDateTime.after(sunriseDate) && currentDateTime.before(sunsetDate)
        val currentTime = timeFormat.format(currentDateTime)
        // Passes sunrise, now and sunset as epoch milliseconds in that order; the result is stored
        // unchanged as percentageOfDay.
        val percentageOfDay = dateHelper.daysBetween(
            sunriseDate.time, currentDateTime.time,
            sunsetDate.time
        )
        val weatherIconText = weather?.fourth ?: ""
        val weatherImageRes = getWeatherIconRes(weatherIconText)
        val forecastText = weather?.third ?: ""
        // Commercial customers get the enterprise icon and all others get the home icon for
        // today's weather section.
        val todayWeatherIcon = if (isCommercialCustomer) {
            IconIds.enterpriseOpen
        } else {
            IconIds.featureHome
        }

        return SolarWeatherModel(
            weatherImageRes,
            forecastText,
            currentTime,
            isDayTime,
            percentageOfDay,
            todayWeatherIcon,
        )
    }

    /**
     * Matches the icon file name exactly and case-sensitively; any unlisted or missing name takes
     * the else branch, e.g. Sun.png gets the fallback icon.
     */
    private fun getWeatherIconRes(iconName: String): Int {
        return when (iconName) {
            "sun.png" -> IconIds.weatherSunAlias
            "cloudy_partly.png" -> IconIds.weatherPartlyCloudyAlias
            "tstorms.png" -> IconIds.weatherThunderStormsAlias
            "temperature_hot.png" -> IconIds.weatherTemperatureHotAlias
            "rain_heavy.png" -> IconIds.weatherRainAlias
            "temperature_cold.png" -> IconIds.weatherTemperatureColdAlias
            "snow_flurries.png" -> IconIds.weatherFlurriesAlias
            "fog.png" -> IconIds.weatherFogAlias
            "rain_light.png" -> IconIds.weatherDrizzleAlias
            "freezing_wintry_precip.png" -> IconIds.weatherFreezingWintryPrecipAlias
            "sun_partly.png" -> IconIds.weatherPartlySunnyAlias
            "wind_strong_blustery.png" -> IconIds.weatherWindyAlias
            "snow_heavy.png" -> IconIds.weatherSnowAlias
            "cloudy_mostly.png" -> IconIds.weatherMostlyCloudyAlias
            else -> IconIds.colorPickerPointerGoneVector
        }
    }
}
