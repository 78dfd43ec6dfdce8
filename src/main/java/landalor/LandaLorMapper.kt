package landalor

import app.checkin.CheckInListHeaderItem
import app.checkin.CheckInListItem
import app.checkin.CheckInRequestListItem
import app.checkin.CheckInSubheaderListItem
import app.core.DateFormatter.formatMonthName
import app.core.DateFormatter.parseXmlDate
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelCheckInResponse

object LandaLorMapper {


    /** Transform this server response into a format suitable for display in the UI. */
    private fun PelreRelCheckInResponse.toCheckInItem(): CheckInRequestListItem {
        // The scheduled time arrives as an XML date string and is parsed here for display.
        val scheduledDate = this.scheduledDateTime.parseXmlDate()
        return CheckInRequestListItem(this.checkInId, this.description, scheduledDate, this.status)
    }


    /**
     * Transform this list of server responses into a list of Check In items
     * suitable for display in a list.
     */
    fun List<PelreRelCheckInResponse>.toDisplayItems(): List<CheckInListItem> {
        // Keeps the server order, which the section check below relies on.
        val servedDates = this.map { it.toCheckInItem() }
        // The header always comes first. Empty input gives the header plus one untitled subheader.
        return mutableListOf<CheckInListItem>(CheckInListHeaderItem.instance).apply {
            // Split into month sections only when more than five items span different months
            if (servedDates.size > 5
                    && servedDates.first().date.formatMonthName()
                    != servedDates.last().date.formatMonthName()) {
                // groupBy keeps months in first-seen order, and each month's subheader goes right
                // before its items.
                servedDates
                        .groupBy { it.date.formatMonthName() }
                        .flatMapTo(mutableListOf<CheckInListItem>()) { (month, items) ->
                            this.add(CheckInSubheaderListItem(month))
                            this.addAll(items)
                            this
                        }
            } else {
                // Six items from the same month, or five or fewer in any months, fall here under a
                // single untitled subheader.
                this.add(CheckInSubheaderListItem())
                this.addAll(servedDates)
            }

        }.toList() /* Read-only copy */
    }
}
