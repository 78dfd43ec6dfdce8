/*
 * Models the rows of an issue list, each identified by an id. Dated rows take their date from the
 * wrapped item by default. Header, footer and maintenance-due rows carry no date, and the
 * maintenance row also holds its car. The internal constructors limit creation to this module.
 */
package app.elratro

import app.car.ElraTroItem
import app.car.DocumentIssueItem
import app.car.MaintenanceDueItem
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import java.util.Date

sealed class IssuePresentable(open val id: Int) {
    sealed class DatedIssuePresentable(override val id: Int, open val issueDate: Date?) : IssuePresentable(id) {

        /**
         * By default, the issue date is the item's expiration date parsed with
         * DateUtils2.parseGmtXmlDate. Passing a date overrides it, and the date takes part in
         * data-class equality.
         */
        data class CarDocumentIssuePresentable internal constructor(
            override val id: Int,
            val issueItem: DocumentIssueItem,
            override val issueDate: Date? = DateUtils2.parseGmtXmlDate(issueItem.expirationDateUtc)
        ) : DatedIssuePresentable(id, issueDate)

        /**
         * By default, the issue date is copied from the item's own issueDate.
         */
        data class ElraTroPresentable internal constructor(
            override val id: Int,
            val issueItem: ElraTroItem,
            override val issueDate: Date? = issueItem.issueDate
        ) : DatedIssuePresentable(id, issueDate)
    }

    data class ElraTroFooterPresentable(override val id: Int) : IssuePresentable(id)

    data class CarMaintenanceDueIssuePresentable internal constructor(
        override val id: Int,
        val issueItem: MaintenanceDueItem,
        val carItem: CarItem
    ) : IssuePresentable(id)

    data class ElraTroHeaderPresentable internal constructor(override val id: Int, val name: String) : IssuePresentable(id)
}
