/*
 * Holds the day offset, detail flag and list of sleep reports for the wellness activity screen,
 * and redraws the view from them. A day change, whether stepped or picked, goes through
 * applyDaysBack. That sets the date and asks the model to fetch it. The reply reaches
 * showResultWithState, replaces the list and redraws. A detail toggle only redraws from the list
 * already held. onCreate must run before any date is read, because todayDate is set there.
 */
package com.lorvirio.alarmmobile.android.feature.wellness.presenter

import android.os.Bundle
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.util4.DateUtils2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.wellness.ui.fragment.WellnessActivityView
import com.lorvirio.alarmmobile.android.feature.wellness.webservice.response.GetWellnessActivityResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min
import sleep.SleepReport
import model.ActivityModel
import model.ActivityModelImpl

class WellnessActivityPresenterImpl(alarmApplication: AlarmAppContract?) :
    AlarmPresenterImpl<WellnessActivityView, ActivityModel>(alarmApplication),
    WellnessActivityPresenter {
    /**
     * Set once in onCreate from a UTC calendar; since it is lateinit, reading it earlier throws.
     */
    private lateinit var todayDate: Date
    /**
     * Stays null until the first day change, so displayDate falls back to todayDate.
     */
    private var selectedDate: Date? = null
    /**
     * Count of days before today; the public entry points keep it within 0 to MAX_DAYS_BACK.
     */
    private var daysBack = 0
    private var showDetails = true
    private var activities: MutableList<SleepReport> = mutableListOf()

    private val isToday: Boolean
        get() = daysBack == 0

    /**
     * Refills the existing list in place rather than swapping in the new one.
     */
    private fun replaceActivities(sensors: ArrayList<SleepReport>) {
        activities.clear()
        activities.addAll(sensors)
    }

    private val displayDate: Date
        get() = selectedDate ?: todayDate

    /**
     * With skipCache false it only redraws from the held list. With true it asks the model for
     * displayDate, and the redraw follows once the response reaches showResultWithState. When
     * showProgressIndicator is true, hideLoading is called on the view first.
     */
    private fun loadData(skipCache: Boolean, showProgressIndicator: Boolean) {
        if (showProgressIndicator) view?.hideLoading()
        // Without a fresh fetch, redraw from the list already held
        if (!skipCache) {
            refreshView()
            return
        }
        model?.loadActivities(host.customerId, displayDate)
    }

    private fun onActivitiesLoaded(sensors: ArrayList<SleepReport>) {
        replaceActivities(sensors)
        refreshView()
    }

    /**
     * Example: 3 sets selectedDate to DateUtils2.daysAgoUtc(3) and fetches that day.
     */
    private fun applyDaysBack(daysBack: Int) {
        this.daysBack = daysBack
        selectedDate = DateUtils2.daysAgoUtc(daysBack)
        loadData(true, true)
    }

    private fun updateDateLabels() {
        val view = view ?: return
        view.showActivityDetail(displayDate.time)
        // At the oldest allowed day (60 back) this calls showNoNetwork, otherwise clearActivities.
        // At today it calls hideRefreshing, otherwise showEmpty.
        if (daysBack == MAX_DAYS_BACK) {
            view.showNoNetwork()
        } else {
            view.clearActivities()
        }
        if (daysBack == 0) {
            view.hideRefreshing()
        } else {
            view.showEmpty()
        }
    }

    private fun refreshView() {
        // An empty list, including before the first response arrives, shows showAddActivity
        // instead.
        if (activities.isNotEmpty()) {
            view?.showActivities(activities, isToday, showDetails)
        } else {
            view?.showAddActivity()
        }
        updateDateLabels()
        view?.showRefreshing()
        view?.showError()
    }

    override fun collapseDetails() {
        showDetails = false
        view?.showDatePicker()
        loadData(false, false)
    }

    override fun createComponent() = ActivityModelImpl(host, SessionManager2(), this)

    override fun incrementDaysBack() {
        // The guard plus min keep daysBack at most 60; at 60 the call does nothing.
        if (daysBack < MAX_DAYS_BACK) {
            applyDaysBack(min(MAX_DAYS_BACK, daysBack + 1))
        }
    }

    override fun selectDaysBack(daysBack: Int) {
        // Out-of-range values such as -1 or 61 are ignored and trigger no fetch.
        if (daysBack >= 0 && daysBack <= MAX_DAYS_BACK) {
            applyDaysBack(daysBack)
        }
    }

    override fun openDatePicker() {
        val view = view ?: return
        // The range runs from 60 days ago to the todayDate captured in onCreate, opening on the
        // day now shown.
        val minDate = DateUtils2.daysAgoUtc(MAX_DAYS_BACK).time
        val maxDate = todayDate.time
        val initialDate = displayDate
        view.showDateRange(minDate, maxDate, initialDate)
    }

    override fun expandDetails() {
        showDetails = true
        view?.showLoading()
        loadData(false, false)
    }

    override fun decrementDaysBack() {
        // At 0 nothing happens, so the offset never goes negative.
        if (daysBack > 0) {
            applyDaysBack(max(0, daysBack - 1))
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Captured once, so it does not advance while this presenter lives.
        todayDate = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
        // Starts from a new empty list, dropping reports held before this create.
        activities = ArrayList()
    }

    override fun onStart() {
        super.onStart()
        view?.let { view ->
            view.showNoNetwork()
            view.hideRefreshing()
            view.showDeleteConfirm()
            if (showDetails) view.showLoading() else view.showDatePicker()
        }
        // Each start, and each onReady, fetches displayDate again.
        loadData(true, true)
    }

    override fun <T: ResponseBase?> showResultWithState(response: T, extraData: Bundle) {
        // Any other response type is ignored.
        if (response is GetWellnessActivityResponse) {
            onActivitiesLoaded(response.activities)
        }
    }

    override fun onReady() {
        super.onReady()
        loadData(true, true)
    }

    companion object {
        private const val MAX_DAYS_BACK = 60
    }
}
