/*
 * Drives a card showing document and expired-document counts from a JalreRex summary. At
 * construction it stores uploadEnabled from a permission check and takes the current summary
 * response as its baseline. onReload emits the start-metric-reporting event and fetches a summary
 * in viewModelScope; onRetry only fetches. onReady shows the response held by networkInterface
 * only when it differs from the stored one. Every shown summary goes through showSummary, which
 * updates the counts, clears the intro flag on zero documents and records a dashboard timestamp.
 * onActionClicked sends the user to Settings or Intro depending on the intro flag.
 */
package zenbelor

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import dashboard5.DashboardTimer
import app.documents.permission.ChangeHomeDocumentsCheck
import app.metrics2.CardJalreRexUiState
import app.metrics2.MetricReportingAction
import app.mvvm.base.AlarmViewModel
import app.screen.ScreenState
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexSummaryResponse
import jalrerex.JalreRexPreferences
import jalrerex.JalreRexSummaryService
import home.card.CardJalreRexDependencyProvider
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class CardJalreRexViewModel(
    savedStateHandle: SavedStateHandle,
    dependencyProvider: CardJalreRexDependencyProvider,
) : AlarmViewModel<CardJalreRexUiState, MetricReportingAction,
        JalreRexSummaryService>(
    savedStateHandle,
    dependencyProvider,
    CardJalreRexUiState()
) {

    /**
     * The baseline read at construction means onReady shows a response only if it is non-null and
     * differs from this one.
     */
    private var summary = networkInterface.getResponse(JalreRexSummaryResponse::class.java)

    /**
     * The value is read only when detailsModel is first used.
     */
    private val detailsLazy = dependencyProvider.getJalreRexPreferences()

    init {
        updateState { it.copy(uploadEnabled = hasPermission(ChangeHomeDocumentsCheck())) }
    }

    /**
     * Always reports loading, whatever state the summary is in.
     */
    override fun isLoading(): Boolean {
        return true
    }

    override fun onReload() {
        super.onReload()
        emitSpecificEvents(MetricReportingAction.StartMetricReporting)
        getDocumentsSummary()
    }

    fun hasSummaryChanged(): Boolean {
        val summary = networkInterface.getResponse(JalreRexSummaryResponse::class.java)
        // A null response never counts as a change, but the next line still stores it. For
        // example, stored A then null gives false and stores null; a later A then gives true.
        val changed = summary != null && summary != this.summary
        this.summary = summary
        return changed
    }

    fun onAddClicked() {
        emitEvent(ScreenState.Documents)
    }

    override fun onRetry() {
        getDocumentsSummary()
    }

    fun onActionClicked() {
        if (detailsModel.isIntroScreenShown()) {
            emitEvent(ScreenState.Settings)
        } else {
            emitEvent(ScreenState.Intro)
        }
    }

    override fun onReady() {
        super.onReady()
        if (hasSummaryChanged()) {
            // Reads the field just set by hasSummaryChanged, which is non-null whenever it
            // returned true.
            this.summary?.let { showSummary(it) }
        }
    }

    private val detailsModel: JalreRexPreferences
        get() = detailsLazy.value

    private fun getDocumentsSummary() {
        viewModelScope.launch {
            // showSummary runs only after getSummary returns, so state updates happen after the
            // coroutine resumes.
            showSummary(component.getSummary())
        }
    }

    private fun showSummary(summary: JalreRexSummaryResponse) {
        this.summary = summary
        // An empty summary clears the flag in the same preferences that onActionClicked checks
        // when choosing between Intro and Settings.
        if (summary.documentCount == 0) {
            detailsModel.clearIntroScreenFlag()
        }
        updateState {
            it.copy(
                documentsCount = summary.documentCount,
                expiredCount = summary.expiredDocumentCount,
            )
        }
        // A timestamp is recorded for each summary shown, both after a fetch and from onReady.
        DashboardTimer.recordTimestamp()
    }

    companion object {
        /**
         * The getter builds a new factory on each access; each view model it creates gets a new
         * dependency provider.
         */
        val factory: ViewModelProvider.Factory
            get() = viewModelFactory {
                initializer {
                    CardJalreRexViewModel(
                        createSavedStateHandle(),
                        CardJalreRexDependencyProvider()
                    )
                }
            }
    }
}
