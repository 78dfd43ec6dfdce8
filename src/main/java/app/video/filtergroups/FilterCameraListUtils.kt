package app.video.filtergroups

import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraGroup
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraMember

/**
 * Returns the addAll result, so replacing with an empty collection clears the list but returns
 * false.
 */
internal fun <E> MutableList<E>.replaceAll(elements: Collection<E>): Boolean {
    clear()
    return addAll(elements)
}

internal fun FilterCameraGroup.isSingleSelected(): Boolean =
    groupType == 1

/**
 * Compares as sets, so duplicates are ignored: [a, a, b] and [a, b, b] count as equal.
 */
internal fun <T> List<T>.sameElements(other: List<T>): Boolean =
    size == other.size && toSet() == other.toSet()

// True when, among visible members, a checked one follows an unchecked one,
// or the members are not in ascending name order.
internal fun List<FilterCameraMember>.hasOrderingViolation(): Boolean {
    val visible = filter { it.isVisible() }
    val firstUnchecked = visible.indexOfFirst { !it.isSelected() }
    val lastChecked = visible.indexOfLast { it.isSelected() }
    // firstUnchecked is -1 when all are checked, which falls outside the range. Checked flags
    // [true, false, true] give 1 in 0 until 2, a violation.
    return (firstUnchecked in 0 until lastChecked) ||
        visible.windowed(2).any { (a, b) -> a.cameraName > b.cameraName }
}
