/*
 * Renders the temperature sensor card as a vertical list and ties it to an MVP presenter.
 * bindContent sets up the RecyclerView and creates the adapter. refreshCard asks the presenter to
 * send a sensor command, and the presenter pushes sensor items back through
 * setTemperatureSensorsAdapter, which replaces the adapter's list and redraws all rows. Dashboard
 * show and hide events map onto the base card's showCard and hideCard, and detaching from the
 * window clears the divider decoration's cache.
 */
package com.lorvirio.alarmmobile.android.feature.temperaturesensors.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import app.resources2.R
import app.schedule.ThermostatRequestHandler
import app.security.WebRequest
import app.thermostat2.SensorRowViewHolder
import app.ui.binding2.RemoteTemperatureSensorBinding
import app.ui.binding2.TemperatureSensorListBinding
import com.lorvirio.alarmmobile.android.feature.temperaturesensors.presenter.CardTemperatureSensorsPresenter
import com.lorvirio.alarmmobile.android.feature.temperaturesensors.presenter.CardTemperatureSensorsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.temperaturesensors.ui.view.CardTemperatureSensorsView
import com.lorvirio.alarmmobile.android.view.ListDividerExceptLastDecoration
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import metrics.CardMetric

@SuppressLint("ViewConstructor")
class CardTemperatureSensorsLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: CardTemperatureSensorsDefinition
) : AlarmMvpCardLayout<ThermostatRequestHandler, CardTemperatureSensorsView, CardTemperatureSensorsPresenter, CardTemperatureSensorsDefinition>(
    activity, dashboardHost, alarmApplication, dashboardCard
), CardTemperatureSensorsView {

    /**
     * Assigned only in bindContent, so a call to setTemperatureSensorsAdapter before the content
     * is bound throws UninitializedPropertyAccessException.
     */
    private lateinit var temperatureSensorItemAdapter: TemperatureSensorAdapter

    protected override fun getContentLayoutResource(): Int = R.layout.card_temperature_sensors

    protected override fun bindContent(content: View) {
        val binding = TemperatureSensorListBinding.bind(content)
        binding.sensorRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The divider is added only when the view has a context; without one the list still
            // works, just without decoration.
            context?.let {
                addItemDecoration(ListDividerExceptLastDecoration(it))
            }
            temperatureSensorItemAdapter = TemperatureSensorAdapter().also { adapter = it }
            isNestedScrollingEnabled = false
        }
    }

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun createPresenter(): CardTemperatureSensorsPresenter {
        // The presenter shares the base layout's multiSystemAccessManager and requestManager
        // rather than creating its own.
        return CardTemperatureSensorsPresenterImpl(alarmApplication, multiSystemAccessManager, requestManager)
    }

    override fun isHeaderEnabled(): Boolean {
        return false
    }

    override fun refreshContent() {
        super.refreshContent()
        // Runs after the base refresh, so the presenter starts from content the base class has
        // already refreshed.
        presenter.onReady()
    }

    fun isCardDismissible(): Boolean = true

    override val metricId: String = CardMetric.TEMPERATURE_SENSORS.metricId

    override fun setTemperatureSensorsAdapter(temperatureSensors: List<RemoteTemperatureSensorItem>) {
        temperatureSensorItemAdapter.run {
            setTemperatureSensors(temperatureSensors)
            // The adapter computes no differences, so every row is rebound; for example, going
            // from three sensors to two rebinds both rows and drops the third.
            notifyDataSetChanged()
        }
    }

    override fun onDashboardHidden() {
        hideCard()
    }

    override fun getViewContext(): Context = context

    override fun getViewMetricLocation(): String = "Dashboard"

    override fun restoreState(extraData: Bundle) {
        restoreIncrementalMetric(extraData)
    }

    override fun showEmptyState() {
        notifyFragmentHost()
    }

    override fun <Request : WebRequest<*>> showDialogWithCallback(request: Request) {
    }

    override fun refreshCard() {
        super.refreshCard()
        // The cache flag comes from the card definition, and the metric bundle is created fresh
        // for each refresh.
        presenter.sendSensorCommand(true, dashboardCard.isCacheValid(), createIncrementalMetricBundle())
    }

    override fun usesLayoutHost(): Boolean = false

    override fun hasData(): Boolean {
        // Whether the card has data is decided entirely by the presenter's hasNewData.
        return presenter.hasNewData()
    }

    override fun getPollingIds(): Set<Int> = uberPollingManager.pollingTemperatureSensorIds

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clearCache is called on the decoration class, not on the instance added in bindContent.
        ListDividerExceptLastDecoration.clearCache()
    }

    private inner class TemperatureSensorAdapter : RecyclerView.Adapter<SensorRowViewHolder>() {
        /**
         * Null until the first setTemperatureSensors call; meanwhile getItemCount returns 0, so no
         * rows are bound.
         */
        private var temperatureSensors: List<RemoteTemperatureSensorItem>? = null
        override fun onBindViewHolder(holder: SensorRowViewHolder, pos: Int) {
            // The safe calls cover only a null list or a null item; an index past the end of a
            // non-null list still throws from get.
            temperatureSensors?.get(pos)?.apply {
                holder.bindRemoteSensor(this, false, false)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensorRowViewHolder {
            return SensorRowViewHolder(
                RemoteTemperatureSensorBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            )
        }

        fun setTemperatureSensors(temperatureSensors: List<RemoteTemperatureSensorItem>) {
            this.temperatureSensors = temperatureSensors
        }

        override fun getItemCount(): Int {
            return temperatureSensors?.size ?: 0
        }
    }
}
