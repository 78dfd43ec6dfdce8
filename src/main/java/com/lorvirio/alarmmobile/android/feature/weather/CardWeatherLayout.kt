/*
 * Shows a weather forecast card on the dashboard. refreshCard sends a WeatherForecastRequest, and
 * onResponseReceived stores the resulting GetWeatherForecastSummariesResponse in forecastResponse,
 * which hasData can also fill from the cache. onCardUpdated then writes the summary text into the
 * header and rebuilds the pager. updateForecastPages turns the entry list into a first page
 * holding only the first entry, plus a second page holding all entries when there is more than
 * one. ForecastPagerAdapter picks a page class by list size, and each page fills its views only
 * while isDashboardReady() is true.
 */
package com.lorvirio.alarmmobile.android.feature.weather

import app.resources2.LayoutIds
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardHostListener
import app.events.model.IconIds
import app.http.HttpException2
import app.list.adapter.ItemAdapter
import app.teldezo.MwsRequest
import app.model4.DeviceVersion
import app.security.WebRequest
import app.thermostat3.ThermostatViewHelper
import app.ui.addScrollForwardAction
import app.ui.contract.ViewBinder
import app.ui.tintDrawableFromResource
import app.ui.binding2.CardWeatherDayPageBinding
import app.ui.binding2.CardWeatherSummaryBinding
import app.ui.binding2.WeatherCardBinding
import app.ui.binding2.WeatherSummaryDayColumnBinding
import app.util2.DateTimeUtils
import app.util4.DateUtils2
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.webservice.response.GetWeatherForecastSummariesResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import weatherrequest.WeatherForecastRequest
import cardbinding.TextStubBinding
import java.util.Locale
import dashboard5.DashboardCard
import dashboard5.DashboardTimer
import metrics.DashboardMetric

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class CardWeatherLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: WeatherCardDefinition
) :
    AlarmCardLayout<WeatherCardDefinition>(activity, dashboardHost, alarmApplication, dashboardCard),
    DashboardHostListener {
    /**
     * Assigned only by the stub inflate listener set in bindContent, so setZipText before
     * bindContent has run throws UninitializedPropertyAccessException.
     */
    private lateinit var textStubBinding: TextStubBinding
    /**
     * When null, onCardUpdated changes nothing and does not show the card; hasData compares the
     * cache against this value.
     */
    private var forecastResponse: GetWeatherForecastSummariesResponse? = null
    /**
     * Holds the entries last given to updateForecastPages; its size decides whether the pager
     * adapter is reused or rebuilt.
     */
    private val forecastItems = ArrayList<DeviceVersion>()

    /**
     * Page for one forecast entry; ForecastPagerAdapter sends it only lists of size one.
     */
    private inner class SingleDayPage(weatherForecastSummaryItem: ArrayList<DeviceVersion>) : ForecastPage {
        private val binding: CardWeatherDayPageBinding =
            CardWeatherDayPageBinding.inflate(LayoutInflater.from(context), viewPager, false)
        // Set in bind, which init calls, so release always finds a value.
        private lateinit var item: DeviceVersion

        private fun bindSummary(weatherForecastSummaryItem: DeviceVersion) {
            // Parsed in the default time zone; the epoch millis feed both the short date text and
            // the full date in the content description.
            val dateLong = DateUtils2.parseXmlDateWithTimeZone(weatherForecastSummaryItem.date, DateTimeUtils.defaultTimeZone()).time
            val high: String? = ThermostatViewHelper.formatDegrees(weatherForecastSummaryItem.highTemperature, true, resources)
            val low: String? = ThermostatViewHelper.formatDegrees(weatherForecastSummaryItem.lowTemperature, true, resources)
            val description: String? = weatherForecastSummaryItem.description
            binding.date.text = formatDate(context, dateLong)
            binding.temperatureHigh.text = high
            binding.temperatureLow.text = low
            binding.description.text = description
            // Joins full date, description, high and low into one description so a screen reader
            // speaks the whole day as one item.
            binding.container.contentDescription = getFormattedString(
                StringResources.accessibility_weather_summary_text,
                DateTimeUtils.formatDateFull(context, dateLong),
                description, high,
                low
            )
        }

        private fun showItem(weatherForecastSummaryItem: DeviceVersion) {
            applyWeatherIcon(weatherForecastSummaryItem.weatherIcon, binding.icon)
            bindSummary(weatherForecastSummaryItem)
        }

        init {
            bind(weatherForecastSummaryItem)
        }

        override fun getView(): View {
            return binding.root
        }


        // Only the first element is used; an empty list throws IndexOutOfBoundsException.
        override fun bind(weatherForecastSummaryItem: ArrayList<DeviceVersion>) {
            item = weatherForecastSummaryItem[0]
            release()
        }

        // While the dashboard is not ready the item is kept and the views stay as they were until
        // release is called again.
        override fun release() {
            if (isDashboardReady()) {
                showItem(item)
            }
        }
    }

    override val metricId: String = DashboardMetric.WEATHER.id

    private interface ForecastPage : ViewBinder<ArrayList<DeviceVersion>>

    /**
     * Page with one equal-width column per forecast entry, used for lists longer than one.
     */
    private inner class MultiDayPage(weatherForecastSummaryItem: ArrayList<DeviceVersion>) : ForecastPage {
        private val items = ArrayList<DeviceVersion>()
        private lateinit var page: CardWeatherSummaryBinding

        private fun bindColumn (
            weather: DeviceVersion,
            weatherColumnView: WeatherSummaryDayColumnBinding
        ) {
            // Same millis feed the compact day label and the abbreviated date read by
            // accessibility.
            val dateLong = DateUtils2.parseXmlDateWithTimeZone(weather.date, DateTimeUtils.defaultTimeZone()).time
            val high: String? = ThermostatViewHelper.formatDegrees(weather.highTemperature, true, resources)
            val low: String? = ThermostatViewHelper.formatDegrees(weather.lowTemperature, true, resources)
            applyWeatherIcon(weather.weatherIcon, weatherColumnView.icon)
            weatherColumnView.day.text = DateTimeUtils.formatDateCompact(context, dateLong).uppercase(
                Locale.getDefault()
            )
            weatherColumnView.high.text = high
            weatherColumnView.low.text = low
            weatherColumnView.column.contentDescription = getFormattedString(
                StringResources.accessibility_weather_column_text,
                DateTimeUtils.formatDateAbbrev(context, dateLong),
                weather.description,
                high,
                low
            )
        }

        private fun populateColumns(page: CardWeatherSummaryBinding) {
            val layout = page.layout

            // The sum is one more than the column count while each column has weight 1, so with 5
            // entries the columns take 5/6 of the row and one column's width stays empty.
            layout.weightSum = (items.size + 1).toFloat()

            for (index in 0 until items.size) {
                // viewPager is given only so layout params can be resolved; the view is not
                // attached until addView below.
                val weatherColumnView= WeatherSummaryDayColumnBinding.inflate(
                    LayoutInflater.from(context), viewPager, false
                )

                // Zero width with weight 1 makes the row split its width equally between columns.
                val layoutWeight = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                weatherColumnView.root.layoutParams = layoutWeight

                val weather = items[index]
                bindColumn(weather, weatherColumnView)
                layout.addView(weatherColumnView.root)
            }
        }

        override fun getView(): View = page.root

        override fun bind(list: ArrayList<DeviceVersion>) {
            // A fresh binding on every bind starts with an empty row, since populateColumns only
            // appends columns and never removes old ones.
            page = CardWeatherSummaryBinding.inflate(LayoutInflater.from(context), viewPager, false)
            Logger2.logInfo("weatherSummary refresh(item)$list")
            // Copies the entries, so later changes to the caller's list do not reach this page.
            items.clear()
            items.addAll(list)
            release()
        }

        override fun release() {
            Logger2.logInfo("weatherSummary refresh()")
            if (isDashboardReady()) {
                populateColumns(page)
            }
        }

        init {
            bind(weatherForecastSummaryItem)
        }
    }

    private inner class ForecastPagerAdapter(forecastsForPage: List<ArrayList<DeviceVersion>>) :
        ItemAdapter<ForecastPage, ArrayList<DeviceVersion>>(forecastsForPage) {
        override fun createBinding(context: Context, item: ArrayList<DeviceVersion>): ForecastPage {
            // For example, 3 entries give pages [[e0], [e0, e1, e2]]: the first becomes a
            // SingleDayPage, the second a MultiDayPage.
            return if (item.size > 1) {
                MultiDayPage(item)
            } else {
                SingleDayPage(item)
            }
        }
    }

    /**
     * Hands the pager and page indicator to the base class, which initViewPager2 later uses.
     */
    override fun bindContent(content: View) {
        WeatherCardBinding.bind(content).run {
            this@CardWeatherLayout.viewPager = pager
            this@CardWeatherLayout.tabMediatorLayout = pageIndicatorLayout
        }
        headerBinding?.run {
            // The listener must be set before the visibility change, because making the stub
            // visible inflates it and fires the listener.
            stubImportExtraText.setOnInflateListener { _, inflated ->
                textStubBinding = TextStubBinding.bind(inflated)
            }
            stubImportExtraText.visibility = View.VISIBLE
            cardArrow.setImageResource(IconIds.location)
            cardArrow.tintDrawableFromResource(ColorResources.card_header_location_pin_color)
        }
        // Clears any earlier response so a rebound view shows nothing until hasData or a new
        // response fills it.
        forecastResponse = null
        mainHeaderLayer?.isClickable = false
        applyCachedCardHeight()

    }

    private fun setZipText(zipText: String) {
        textStubBinding.zipText.apply {
            text = zipText
            contentDescription = getFormattedString(StringResources.accessibility_zip_code, zipText)
        }

    }

    /**
     * Maps the icon file name sent with each entry to a drawable by exact, case-sensitive match;
     * an unknown name returns early and leaves the ImageView's current image.
     */
    private fun applyWeatherIcon(weatherIconName: String, weatherIcon: ImageView) {
        val drawableResId = when {
            weatherIconName.contentEquals("sun_partly.png") -> DrawableResources.weather_partly_sunny_alias
            weatherIconName.contentEquals("cloudy_mostly.png") -> DrawableResources.weather_mostly_cloudy_alias
            weatherIconName.contentEquals("cloudy_partly.png") -> DrawableResources.weather_partly_cloudy_alias
            weatherIconName.contentEquals("fog.png") -> DrawableResources.weather_fog_alias
            weatherIconName.contentEquals("freezing_wintry_precip.png") -> DrawableResources.weather_freezing_wintry_precip_alias
            weatherIconName.contentEquals("rain_heavy.png") -> DrawableResources.weather_rain_alias
            weatherIconName.contentEquals("rain_light.png") -> DrawableResources.weather_drizzle_alias
            weatherIconName.contentEquals("snow_flurries.png") -> DrawableResources.weather_flurries_alias
            weatherIconName.contentEquals("snow_heavy.png") -> DrawableResources.weather_snow_alias
            weatherIconName.contentEquals("sun.png") -> DrawableResources.weather_sun_alias
            weatherIconName.contentEquals("temperature_cold.png") -> DrawableResources.weather_temperature_cold_alias
            weatherIconName.contentEquals("temperature_hot.png") -> DrawableResources.weather_temperature_hot_alias
            weatherIconName.contentEquals("tstorms.png") -> DrawableResources.weather_thunder_storms_alias
            weatherIconName.contentEquals("wind_strong_blustery.png") -> DrawableResources.weather_windy_alias
            else -> return
        }
        weatherIcon.setImageResource(drawableResId)
    }

    override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?) {
        // Any request error hides the whole card.
        onDashboardHidden()
    }

    override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        if (response is GetWeatherForecastSummariesResponse) {
            val cardIsLoaded = dashboardCard.isLoaded()
            // A loaded card with no summaries only notifies the host and keeps the old response;
            // otherwise the response is stored, even when empty, and the card is updated
            // incrementally.
            if (cardIsLoaded && response.forecastSummaries.isEmpty()) {
                notifyFragmentHost()
            } else {
                this@CardWeatherLayout.forecastResponse = response
                onCardUpdated(true)
                // extraData is the bundle whose metric state restoreIncrementalMetric restores.
                restoreIncrementalMetric(extraData)
            }
            // The timestamp is recorded only when the card is both loaded and on screen.
            if (cardIsLoaded && isAttachedToWindow) {
                DashboardTimer.recordTimestamp()
            }
        }
    }

    override fun refreshContent() {
        // Rebuilds from the stored response as a full, non-incremental update.
        onCardUpdated(false)
        if (!dashboardCard.isLoaded()) {
            DashboardTimer.recordTimestamp()
        }
    }

    override fun refreshCard() {
        super.refreshCard()
        // The third argument passes the card's cache validity to the request.
        val request = WeatherForecastRequest(
            alarmApplication.customerId,
            true,
            dashboardCard.isCacheValid()
        )
        // The listener carries the bundle from createIncrementalMetricBundle for the incremental
        // metric.
        request.setListener(
            MwsRequest(
                request,
                alarmApplication,
                createIncrementalMetricBundle()
            )
        )
        sendRequest(request)
    }

    override fun isRequestHandled(requestClass: String): Boolean {
        // Only requests whose canonical class name is WeatherForecastRequest belong to this card.
        return requestClass == WeatherForecastRequest::class.java.canonicalName
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }

    /**
     * Shows the first forecast page again when the card is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Returns to the first page, which holds only the first entry.
        if (forecastItems.isNotEmpty() == true) {
            viewPager?.setCurrentItem(0)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Tells the card definition that its layout left the window.
        dashboardCard.onCardDetached()
    }

    override fun onCardUpdated(incrementalUpdate: Boolean) {
        super.onCardUpdated(incrementalUpdate)
        // Header text comes first, then the pages, and only then is the card shown.
        forecastResponse?.let {
            setZipText(it.summaryText)
            updateForecastPages(it.forecastSummaries)
            onDashboardShown()
        }
    }

    override fun getContentLayoutResource(): Int = LayoutIds.card_weather_layout

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun usesLayoutHost(): Boolean {
        return false
    }

    override fun setHeaderTalkBackActionDescription(cardHeader: View?) {
        cardHeader?.addScrollForwardAction()
    }

    /**
     * Gets the last cached GetWeatherForecastSummariesResponse response via [getCachedResponse]  Ensures
     * that the cached data is updated and is different from previously stored data in [forecastResponse]
     *
     * @return `true` if the data is cached and is different from the current stored data, `false` if not
     */
    override fun hasData(): Boolean {
        val cachedResponse: GetWeatherForecastSummariesResponse =
            getCachedResponse(GetWeatherForecastSummariesResponse::class.java) ?: return false
        if (forecastResponse == null) {
            // The first cached value always counts as new data.
            forecastResponse = cachedResponse
            return true
        }

        //If the current data is different, save it anew
        val dataChanged = !forecastResponse!!.equals(cachedResponse)
        // Replaced even when equal, so an equal cache returns false but later comparisons still
        // use the newest cached object.
        forecastResponse = cachedResponse

        return dataChanged
    }

    /**
     * Updates the pages of forecast info depending on how much data is being displayed
     *
     * @param items List of forecast items to display
     */
    private fun updateForecastPages(items: ArrayList<DeviceVersion>) {
        // If the number of new items differs from the number currently saved, reset the adapter
        val forceSetAdapter = items.size != forecastItems.size

        // Update the saved data
        forecastItems.clear()
        forecastItems.addAll(items)
        // An empty list clears the saved entries but leaves the pager and its old pages untouched.
        forecastItems.let {
            if (forecastItems.isNotEmpty()) {
                // Save a "page" of data Array to hold items, the first page should only have the current item
                val daysForPage = ArrayList<ArrayList<DeviceVersion>>()
                val todayItems = ArrayList<DeviceVersion>()
                // The first page is a one-entry list, which ForecastPagerAdapter turns into a
                // SingleDayPage.
                todayItems.add(forecastItems[0])
                daysForPage.add(todayItems)

                if (forecastItems.size > 1) {
                    // Adds the saved list itself rather than a copy; MultiDayPage copies it on
                    // bind. With 1 entry there is only one page, with 4 there are two.
                    daysForPage.add(forecastItems)
                }

                // If the pager adapter is already created, update the existing pages, if not create the pager
                val adapter = viewPager?.adapter as? ForecastPagerAdapter

                // If the adapter was previously created and the number of items being set is the same
                // as the number being shown currently, then simply update the current pager adapter
                if (adapter != null && !forceSetAdapter) {
                    // Same entry count, for example 5 to 5, reuses the adapter and only replaces
                    // its items.
                    adapter.updateItems(daysForPage)
                } else {
                    // A changed count, for example 1 to 5, builds a new adapter because the number
                    // of pages may differ.
                    initViewPager2(ForecastPagerAdapter(daysForPage), false)
                }
            }
        }
    }

    companion object {
        private fun formatDate(context: Context, time: Long): String {
            return DateTimeUtils.formatDateRange(context, time, 163858)
        }
    }
}
