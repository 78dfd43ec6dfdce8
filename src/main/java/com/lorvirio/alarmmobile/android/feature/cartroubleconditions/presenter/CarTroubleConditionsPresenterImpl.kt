/*
 * Presenter that turns car list responses into one flat list of issue rows for the view. On start
 * and on every refresh, it replays any GetCarsListResponse that host already holds and then asks
 * the model for a new scan. Responses that arrive later come in through onResponseReceived and
 * take the same handleCarsList path. Each car contributes an optional header, its maintenance-due
 * rows, its error and document rows sorted by date, and an optional footer.
 */
package com.lorvirio.alarmmobile.android.feature.cartroubleconditions.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.elratro.IssuePresentable
import app.cars2.CarFormatter
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse
import com.lorvirio.alarmmobile.android.feature.cartroubleconditions.ui.view.CarTroubleConditionsView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.wifi.requests.WifiRequestHandler
import app.wifi.requests.WifiRequests
import app.ambient.data.SystemGroupStore
import carutil.ListUtil
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class CarTroubleConditionsPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient
) :
    AlarmPresenterImpl<CarTroubleConditionsView, WifiRequests>(application, msaManager, requestProcessor),
    CarTroubleConditionsPresenter {

    /**
     * The component is a WifiRequestHandler built from host and errorHandler, with this presenter
     * passed in as well.
     */
    override fun createComponent(): WifiRequests = WifiRequestHandler(host, errorHandler, this)

    override fun onStart() {
        super.onStart()
        doRefreshCalled()
    }

    override fun<T: ResponseBase> onResponseReceived(response: T, requestExtraData: Bundle?) {
        // The base result handling runs for every response. Only GetCarsListResponse rebuilds the
        // list, and any other response type is ignored here.
        super.showWebServiceResult(response, requestExtraData)

        when (response) {
            is GetCarsListResponse -> handleCarsList(response)
        }
    }

    override fun doRefreshCalled() {
        super.doRefreshCalled()

        // A cached list, if present, is shown right away, so the screen is filled before the scan
        // result arrives.
        host.getResponse(GetCarsListResponse::class.java)?.let { carListResponse ->
            handleCarsList(carListResponse)
        }

        model?.requestScan()
    }

    private fun handleCarsList(response: GetCarsListResponse) {
        // Only cars that CarFormatter keeps are shown. finishRefresh is called after each list is
        // pushed, including when the list is empty.
        val carsWithLastSeen = CarFormatter.filterCarsWithData(response.cars)
        view?.showTroubleConditions(buildIssuePresentables(carsWithLastSeen))
        view?.finishRefresh()
    }

    private fun buildIssuePresentables(carItemList: List<CarItem>): MutableList<IssuePresentable> {
        val presentables = mutableListOf<IssuePresentable>()

        for (car in carItemList) {
            //add a header if there's at least one issue
            if (ListUtil.firstCarWithIssues(listOf(car)) != null) {
                presentables.add(IssuePresentable.ElraTroHeaderPresentable(car.id, car.name))
            }

            //add obd errorCodes and document issues sorted by their dates
            val datedBranoVo = mutableListOf<IssuePresentable.DatedIssuePresentable>()
            // Error rows go in before document rows. Because the sort below is stable, this order
            // is what remains for rows with equal dates.
            car.issuesList.forEach { datedBranoVo.add(IssuePresentable.DatedIssuePresentable.ElraTroPresentable(car.id, it)) }
            car.documentIssueItems.forEach { datedBranoVo.add(IssuePresentable.DatedIssuePresentable.CarDocumentIssuePresentable(car.id, it)) }

            //add all maintenance due issues
            car.maintenanceDueItems.forEach { presentables.add(IssuePresentable.CarMaintenanceDueIssuePresentable(car.id, it, car)) }

            // Example: an error dated later and a document dated earlier end up with the document
            // first. A single row needs no sort.
            if (datedBranoVo.size > 1) {
                datedBranoVo.sortWith(SortKeyComparator<IssuePresentable.DatedIssuePresentable>())
            }
            presentables.addAll(datedBranoVo)

            // add footer if there issues
            if (datedBranoVo.isNotEmpty() || car.maintenanceDueItems.isNotEmpty()) {
                presentables.add(IssuePresentable.ElraTroFooterPresentable(car.id))
            }
        }

        return presentables
    }

    /**
     * Both arguments are cast to DatedIssuePresentable, so passing any other type throws
     * ClassCastException. A null date sorts before any date.
     */
    class SortKeyComparator<T> : Comparator<Any?> {
        override fun compare(o: Any?, t1: Any?): Int {
            val date1 = (o as IssuePresentable.DatedIssuePresentable).issueDate
            val date2 = (t1 as IssuePresentable.DatedIssuePresentable).issueDate

            return compareValues(date1, date2)
        }
    }
}
