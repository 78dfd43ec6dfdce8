/*
 * Extension functions that classify and count the filters active on an ActivityFilterView. A set
 * date range counts as an attached reference, and the open-eye-only flag counts when true. Each
 * selected categorized filter adds one. isFilterEligible picks one of two rule sets by its flag.
 */
package activityfilter

import activityhistory2.ActivityFilterView
import activityhistory2.countSelected
import activityhistory2.hasCheckedInSections
import app.util4.DateUtils2
import java.util.Date

fun ActivityFilterView.hasNotApplicableFilters(): Boolean = hasAttachedReference() ||
        getShowOnlyOpenEyeEvents() == true ||
        getCategorizedFilters()?.hasCheckedInSections() == true

/**
 * Example: a date range, the open-eye flag true and two selected categorized filters give 1 + 1 +
 * 2 = 4.
 */
fun ActivityFilterView.getFilterCount(): Int {
    var count = 0
    if (hasAttachedReference()) {
        count++
    }
    if (getShowOnlyOpenEyeEvents() == true) {
        count++
    }
    getCategorizedFilters()?.let {
        count += it.countSelected()
    }
    return count
}

/**
 * Sums the same three sources as getFilterCount, so both always return equal counts.
 */
fun ActivityFilterView.selectedBasicFiltersCount(): Int {
    var count = 0
    if (hasAttachedReference()) {
        count++
    }
    if (getShowOnlyOpenEyeEvents() == true) {
        count++
    }
    getCategorizedFilters()?.let {
        count += it.countSelected()
    }
    return count
}

/**
 * A null event type list counts as the default set; otherwise the list must contain 0.
 */
fun ActivityFilterView.hasDefaultSet(): Boolean = getEventTypes()?.contains(0) ?: true

fun ActivityFilterView.hasAttachedReference() = getDateRange() != null

fun ActivityFilterView.isStale(): Boolean {
    // A missing end date is never stale; otherwise more than 60 days between the end date and now
    // is.
    val endDate = endDate ?: return false

    return DateUtils2.getDaysBetween(endDate, Date(), false) > 60
}

fun ActivityFilterView.isFilterEligible(shouldUseActivityFilterEnhancementImpl: Boolean): Boolean {
    return if (shouldUseActivityFilterEnhancementImpl) {
        // Eligible only with no date range, no checked section, and a quick filter id that is
        // absent or -1.
        !hasAttachedReference() && getCategorizedFilters()?.hasCheckedInSections() != true &&
                (getQuickFilter()?.quickFilter?.id ?: -1) == -1
    } else {
        hasDefaultSet()
    }
}
