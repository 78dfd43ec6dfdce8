package carutil

import app.summary.hasAnyIssues
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem

/**
 * Lookups over the customer's car list.
 */
object ListUtil {
    /** The cars' names, in list order. */
    fun carNames(cars: List<CarItem>): List<String> = cars.map { it.name }

    /** The first car with a car, document or maintenance issue, or null when none has one. */
    fun firstCarWithIssues(cars: List<CarItem>): CarItem? =
        cars.firstOrNull { hasAnyIssues(it.issuesList, it.documentIssueItems, it.maintenanceDueItems) }
}
