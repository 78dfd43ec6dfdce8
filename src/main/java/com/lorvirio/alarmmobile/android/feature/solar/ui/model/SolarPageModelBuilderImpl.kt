/*
 * Builds the four solar tab models (today, yesterday, last month, twelve months) from one
 * GetSolarDataResponse. buildPages works out one success flag from the current-data status and one
 * UnitConfig, and passes both to every page. The today page gets weather and current-output
 * models, while the three past pages get a graph from SolarSessionSummaryToGraphModelAdapter
 * instead. Every number goes through numberFormatter, and a missing value becomes 0.0. The time
 * formatters live in the companion object and are shared by all builders, so each new builder
 * resets their time zone for every instance.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui.model

import app.solar3.SolarSavingsDataModel
import app.solar3.SolarTotalDataModel
import android.content.Context

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.solar.ui.SolarSessionSummaryToGraphModelAdapter
import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.CurrentSolarData
import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.GetSolarDataResponse
import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.SolarResponseStatus
import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.SolarSessionSummary
import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.SolarWeatherNew
import app.util2.DateFormatter
import com.lorvirio.alarmmobile.android.util.string.NumberFormatter
import com.lorvirio.alarmmobile.android.util.string.NumberFormatterImpl

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SolarPageModelBuilderImpl(
        private val context: Context,
        timeZone: TimeZone,
        private val dateHelper: DateFormatter,
        private val numberFormatter: NumberFormatter = NumberFormatterImpl()
) : SolarPageModelBuilder {

    /**
     * Because the formatters are companion-level, building a second builder with another zone
     * changes the zone used by the first one too.
     */
    init {
        updateTimeZone(timeZone)
    }

    override fun buildPages(solarDataResponse: GetSolarDataResponse, isDashboard: Boolean): List<SolarPageModel> {

        val pageList: MutableList<SolarPageModel> = mutableListOf()

        // Only the exact Success code counts; a null currentSolarData or any other code gives
        // false. This one flag is applied to all four pages, not only today.
        val todayIsSuccessful = when (solarDataResponse.currentSolarData?.solarResponseStatusValue) {
            SolarResponseStatus.Success.statusCode -> true
            else -> false
        }

        // Missing units become empty strings, so UnitConfig never receives null.
        val units = UnitConfig(solarDataResponse.energyUnit ?: "", solarDataResponse.powerUnit ?: "", solarDataResponse.volumeUnit ?: "")

        // The list order follows the page types: today (1) first, then 2, 3 and 4 from the calls
        // below.
        pageList += buildTodayPage(solarDataResponse, units, todayIsSuccessful, isDashboard)

        // Page types: 1 = today, 2 = yesterday, 3 = last month, 4 = twelve months
        pageList += buildPastDayPage(solarDataResponse.yesterdaySolarSummary,
                2,
                R.string.yesterday_tab_title,
                units,
                todayIsSuccessful)

        pageList += buildPastDayPage(solarDataResponse.pastMonthSolarSummary,
                3,
                R.string.last_month_tab_title,
                units,
                todayIsSuccessful)

        pageList += buildPastDayPage(solarDataResponse.pastYearSolarSummary,
                4,
                R.string.twelve_month_tab_title,
                units,
                todayIsSuccessful)

        return pageList
    }

    /**
     * Serves the yesterday, last-month and twelve-month pages alike. A null summary still yields a
     * page, with totals and savings formatted from 0.0.
     */
    private fun buildPastDayPage(solarSessionSummary: SolarSessionSummary?, pageType: Int, pageTitleId: Int, units: UnitConfig, isSuccessful: Boolean): SolarPageModel {
        // Past pages are never dashboard cards here and pass no glyphs; only pageType differs
        // between the three calls.
        val graphModel = SolarSessionSummaryToGraphModelAdapter(
                solarSessionSummary,
                SolarSessionDisplayModel(false, pageType, null, null),
                context,
                dateHelper,
                numberFormatter
        ).adapt()

        val totalDataModel = createTotalDataModel(solarSessionSummary)
        val solarSavingsDataModel = createSavingsDataModel(solarSessionSummary)
        // Past pages carry no weather or current-data model, only the graph, totals and savings.
        return SolarPageModel(pageType, pageTitleId, isSuccessful, units, null, null, graphModel, totalDataModel, solarSavingsDataModel)
    }

    private fun buildTodayPage(solarDataResponse: GetSolarDataResponse, units: UnitConfig, isSuccessful: Boolean, isDashboard: Boolean): SolarPageModel {
        val currentWeatherModel: SolarWeatherModel? = createSolarWeatherModel(solarDataResponse.solarWeather, isDashboard)
        val todayDataModel = createCurrentDataModel(solarDataResponse.currentSolarData)
        val productionDataModel = createTotalDataModel(solarDataResponse.todaySolarSummary)
        val solarSavingsDataModel = createSavingsDataModel(solarDataResponse.todaySolarSummary)
        // The today page is the reverse of a past page: weather and current output are filled in
        // and the graph is null.
        return SolarPageModel(1, R.string.today_tab_title, isSuccessful, units, currentWeatherModel, todayDataModel, null, productionDataModel, solarSavingsDataModel)
    }

    private fun createSavingsDataModel(solarSessionSummary: SolarSessionSummary?): SolarSavingsDataModel {
        // A null summary or a null field falls back to 0.0, so the formatter always gets a number.
        val treesSaved = solarSessionSummary?.treesSaved ?: 0.0
        val galsSaved = solarSessionSummary?.gallonsSaved ?: 0.0

        val formatterTreesSaved = numberFormatter.formatNumber2OptionalDecimals(treesSaved)
        val formattedGalsSaved = numberFormatter.formatNumber2OptionalDecimals(galsSaved)
        return SolarSavingsDataModel(formatterTreesSaved, formattedGalsSaved)
    }

    private fun createTotalDataModel(solarSessionSummary: SolarSessionSummary?): SolarTotalDataModel {
        val totalProduction = solarSessionSummary?.totalProduction ?: 0.0
        val totalConsuption = solarSessionSummary?.totalConsumption ?: 0.0

        val formattedTotalProduction = numberFormatter.formatNumber2OptionalDecimals(totalProduction)
        val formattedTotalConsuption = numberFormatter.formatNumber2OptionalDecimals(totalConsuption)
        return SolarTotalDataModel(formattedTotalProduction, formattedTotalConsuption)
    }

    private fun createCurrentDataModel(currentSolarData: CurrentSolarData?): SolarCurrentDataModel {
        // Falls back to 0.0 when current data or its output is missing, so the model always holds
        // formatted text.
        val currentKwOutput = currentSolarData?.currentKwOutput ?: 0.0
        val formattedCurrentKwOutput = numberFormatter.formatNumber2OptionalDecimals(currentKwOutput)

        return SolarCurrentDataModel(formattedCurrentKwOutput)
    }

    private fun createSolarWeatherModel(solarWeatherNew: SolarWeatherNew?, isDashboard: Boolean): SolarWeatherModel {
        val sunrise = dateHelper.parseDate(solarWeatherNew?.sunrise)
        val sunset = dateHelper.parseDate(solarWeatherNew?.sunset)
        val currentTime = Date(dateHelper.now())

        // Both comparisons are strict. For example, with sunrise 6:00 and sunset 18:00, a time of
        // 12:00 gives true and 19:00 gives false.
        val isDayTime = currentTime.after(sunrise) && currentTime.before(sunset)

        // Uses the shared formatter in whatever zone updateTimeZone last set, giving text such as
        // "3:05 PM".
        val currentTimeText = GMT_TIME_OF_DAY_FORMATTER.format(currentTime)

        // Passes sunrise, now and sunset in epoch milliseconds, in that order; the result is
        // stored as percentageOfDay.
        val percentageOfDay = dateHelper.daysBetween(sunrise.time, currentTime.time, sunset.time)
        // A null icon becomes "", which matches no case and so takes the else drawable.
        val weatherImageId = getWeatherIconId(solarWeatherNew?.icon ?: "")
        val weatherForecastText = solarWeatherNew?.forecast ?: ""

        val todayWeatherIcon = if (isDashboard) R.drawable.icn_enterprise_open else R.drawable.icn_feature_home

        return SolarWeatherModel(weatherImageId, weatherForecastText, currentTimeText, isDayTime, percentageOfDay, todayWeatherIcon)
    }

    /**
     * Matches the server's icon file name exactly, including ".png"; any unknown name returns the
     * else drawable.
     */
    private fun getWeatherIconId(weatherIconName: String): Int =
            when (weatherIconName) {
                "cloudy_mostly.png" -> R.drawable.weather_mostly_cloudy_alias
                "cloudy_partly.png" -> R.drawable.weather_partly_cloudy_alias
                "fog.png" -> R.drawable.weather_fog_alias
                "freezing_wintry_precip.png" -> R.drawable.weather_freezing_wintry_precip_alias
                "rain_heavy.png" -> R.drawable.weather_rain_alias
                "rain_light.png" -> R.drawable.weather_drizzle_alias
                "snow_flurries.png" -> R.drawable.weather_flurries_alias
                "snow_heavy.png" -> R.drawable.weather_snow_alias
                "sun.png" -> R.drawable.weather_sun_alias
                "sun_partly.png" -> R.drawable.weather_partly_sunny_alias
                "temperature_cold.png" -> R.drawable.weather_temperature_cold_alias
                "temperature_hot.png" -> R.drawable.weather_temperature_hot_alias
                "tstorms.png" -> R.drawable.weather_thunder_storms_alias
                "wind_strong_blustery.png" -> R.drawable.weather_windy_alias
                else -> R.drawable.color_picker_pointer_gone
            }


    companion object {
        /**
         * Time format for today page
         */
        private val GMT_TIME_OF_DAY_FORMATTER = SimpleDateFormat("h:mm a", Locale.ROOT);

        // Timestamps
        private val GMT_YESTERDAY_TIME_FORMAT = SimpleDateFormat("|h:mm a", Locale.ROOT)

        /**
         * Non-letter characters such as | are copied literally, so "d|MMM" gives text like
         * "5|Mar".
         */
        private val GMT_LAST_MONTH_TIME_FORMAT = SimpleDateFormat("d|MMM", Locale.ROOT)
        private val GMT_TWELVE_MONTH_TIME_FORMAT = SimpleDateFormat("MMM|yyyy", Locale.ROOT)

        /**
         * Sets all four shared formatters at once, so the change applies to every builder
         * instance.
         */
        fun updateTimeZone(timeZone: TimeZone) {
            GMT_TIME_OF_DAY_FORMATTER.timeZone = timeZone
            GMT_YESTERDAY_TIME_FORMAT.timeZone = timeZone
            GMT_LAST_MONTH_TIME_FORMAT.timeZone = timeZone
            GMT_TWELVE_MONTH_TIME_FORMAT.timeZone = timeZone
        }
    }
}
