/*
 * A serializable record of one trip alert, whose date can also be set from a GMT XML date string.
 */
package app.cars.webservice

import app.car.CarLocationItem
import app.util4.DateUtils2
import java.io.Serializable
import java.util.Date

data class TripAlertItem(
    var alertTypeId: Int = 0,
    var alertDesc: String? = "",
    var alertDetails: String? = "",
    var alertDate: Date = Date(),
    var alertLocation: CarLocationItem? = null
) : Serializable {

    /**
     * This String overload sits beside the Date setter that the property generates.
     */
    fun setAlertDate(alertDate: String) {
        this.alertDate = DateUtils2.parseGmtXmlDate(alertDate)
    }

    companion object
}
