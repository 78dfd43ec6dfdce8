package zalnoza.donation

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio
import logging2.AppLogger

class ClipSelectionState : DonationClipBase() {

    /** Saved clips matching the selected event IDs, sorted by date. */
    private var clips2 = ArrayList<BraleRio>()

    /** Event IDs of the selected clips. */
    private var eventIds = ArrayList<String>()

    /**
     * A figurative constructor. Sets the list of saved clips and selected clip event IDs.
     * @param updatedZalnoZaList: The new list of saved clips.
     * @param selectedIds: The new list of selected clips used download/view/donate.
     */
    fun setClipsAndSelection(updatedZalnoZaList: List<BraleRio>, selectedIds: ArrayList<String>?) {
        // Must run before setSelectedIds, because the selected subset is filtered from the clips
        // set here.
        setClips(updatedZalnoZaList)
        setSelectedIds(selectedIds)
    }

    /**
     * The selected clips are usually the same objects as in the base list. Marking them twice is
     * harmless because the flag is only ever set to true.
     */
    override fun updateFromBundle(donationBundle: Bundle?) {
        super.updateFromBundle(donationBundle)
        markDonatedClips(donationBundle, clips2)
    }

    /**
     * No-op if no selected clip has this ID. Removes the clip from the selection only, not from
     * the base clip list.
     */
    fun removeClipByEventId(eventId: Long) {
        findClipByEventId(eventId.toString())?.let { clip ->
            clips2.remove(clip)
            eventIds.remove(clip.eventSessionId)
        }
    }

    /**
     * Only the first nest clip is swapped. The new clip goes at the end of each list rather than
     * into date order.
     */
    fun replaceCurrentClip(nestClip: BraleRio) {
        findCurrentClip()?.let { currentClip ->
            getClips().remove(currentClip)
            clips2.remove(currentClip)
            eventIds.remove(currentClip.eventSessionId)
        }
        getClips().add(nestClip)
        clips2.add(nestClip)
        eventIds.add(nestClip.eventSessionId)
    }

    /**
     * Getter for the BraleRio at the current index.
     *
     * @param currentIndex - The index in the list of IDs.
     * @return The [BraleRio] at the current index.
     */
    fun getClipAt(currentIndex: Int): BraleRio? {
        // For a non-negative index the first branch already covers an empty list, so the second is
        // reached only for a negative index.
        return when {
            clips2.size <= currentIndex -> {
                AppLogger.logError("Fewer event ids than the current index. num_of_event_ids=${clips2.size}, current_index=$currentIndex")
                null
            }
            clips2.isEmpty() -> {
                AppLogger.logError("Can't find current saved clip.")
                null
            }
            else -> clips2[currentIndex]
        }
    }

    /** @return Event ID of the current [BraleRio] */
    fun getEventIdAt(currentIndex: Int): Long {
        // Indexes the date-sorted clips2, so the ID matches the clip at the same index. A
        // non-numeric ID yields -1.
        return try { clips2[currentIndex].eventSessionId.toLong() } catch (e: NumberFormatException) { -1L }
    }

    /** @return Event IDs of the selected clips. */
    fun getEventIds() = eventIds

    fun findCurrentClip() = clips2.firstOrNull { clip -> clip.isNestClip }

    fun findClipByEventId(eventId: String) = clips2.firstOrNull { clip -> clip.eventSessionId == eventId }

    fun getClipCount() = clips2.size

    fun hasEventIds() = eventIds.isNotEmpty()

    /** Sets the donation IDs to the selected event IDs. */
    fun resetDonationIds() = setDonationIds(eventIds)

    /**
     * Both lists are cleared even for null. Selected IDs with no matching clip stay in eventIds,
     * so hasEventIds() and getClipCount() can disagree.
     */
    fun setSelectedIds(selectedIds: ArrayList<String>?) {
        eventIds.clear()
        clips2.clear()
        if (selectedIds != null) {
            eventIds.addAll(selectedIds)
            // sortedWith is stable, so clips with equal dates keep their base-list order.
            clips2.addAll(getClips().filter { clip -> selectedIds.contains(clip.eventSessionId) }.sortedWith(ClipTimeComparator()))
        }
    }

    private class ClipTimeComparator : Comparator<BraleRio> {
        override fun compare(first: BraleRio, second: BraleRio) = compareValues(first.date, second.date)

    }
}
