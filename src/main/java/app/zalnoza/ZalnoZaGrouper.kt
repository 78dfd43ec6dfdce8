/*
 * Sorts gallery items newest first, cuts them to a requested count and inserts a header item
 * before the first item of each calendar day. buildItems is the entry point: it sorts the caller's
 * list in place with NewestFirstComparator, takes the first items and passes them to
 * addDateHeaders. Headers are BaseGalleryItemImpl objects built from the timeString of the first
 * item of their day.
 */
package app.zalnoza

import app.util2.DateTimeUtils
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BaseGalleryItem
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BaseGalleryItemImpl
import java.util.Date

class ZalnoZaGrouper {
    class NewestFirstComparator : Comparator<BaseGalleryItem> {
        override fun compare(lhs: BaseGalleryItem, rhs: BaseGalleryItem): Int {
            // Arguments are swapped so later dates sort first, giving descending order.
            return compareValues(rhs.date, lhs.date)
        }
    }

    /**
     * Assumes the input is already sorted, since it only checks whether each item's day differs
     * from the previous one. For example, dates of Mon 10:00, Mon 08:00 and Sun 22:00 give header,
     * item, item, header, item.
     */
    private fun addDateHeaders(sortedList: List<BaseGalleryItem>): List<BaseGalleryItem> {
        if (sortedList.isEmpty()) {
            return sortedList
        }

        val dateList = mutableListOf<BaseGalleryItem>()

        var currentDate: Date = sortedList[0].date
        // The first header is added before the loop, so the loop's first pass finds the same day
        // and adds no second header.
        dateList.add(BaseGalleryItemImpl(sortedList[0].timeString))

        for (clip in sortedList) {
            if (!DateTimeUtils.isSameDay(currentDate, clip.date)) {
                currentDate = clip.date
                dateList.add(BaseGalleryItemImpl(clip.timeString))
            }

            dateList.add(clip)
        }

        return dateList
    }

    /**
     * Mutates zalnoZaList by sorting it. A negative numberOfZalnoZa makes take throw, and zero
     * gives an empty result.
     */
    fun buildItems(zalnoZaList: MutableList<BaseGalleryItem>, numberOfZalnoZa: Int): List<BaseGalleryItem> {
        if (zalnoZaList.size > 1) {
            zalnoZaList.sortWith(NewestFirstComparator())
        }

        val zalnoZaToAddDateHeader = zalnoZaList.take(numberOfZalnoZa)
        if (zalnoZaToAddDateHeader.isEmpty()) {
            Logger2.logDebugPii("zalnoZaToAddDateHeader is Empty: zalnoZaList = $zalnoZaList, " +
                    "zalnoZaToAddDateHeader = $zalnoZaToAddDateHeader, " +
                    "numberOfZalnoZa = $numberOfZalnoZa"
            )

            return zalnoZaToAddDateHeader
        }

        return addDateHeaders(zalnoZaToAddDateHeader)
    }
}
