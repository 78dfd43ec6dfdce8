package zalnoza.donation

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaHistoryItem

open class DonationClipBase {

    private val clips = ArrayList<BraleRio>()
    private val donationIds = ArrayList<String>()

    fun toBundle(): Bundle {
        return Bundle().apply { putStringArrayList(DONATE_CLIP_IDS, donationIds) }
    }

    /** Event IDs of clips the customer wants to share. */
    fun getDonationIds() = donationIds

    /**
     * IDs that don't parse as Long are dropped without error, so this list can be shorter than
     * getDonationCount().
     */
    fun getDonationEventIds(): List<Long> = donationIds.mapNotNull {
        try { it.toLong() } catch (e: NumberFormatException) { null }
    }

    /** Number of clips selected for donation. */
    fun getDonationCount() = donationIds.size

    protected fun getClips() = clips

    open fun updateFromBundle(donationBundle: Bundle?) {
        markDonatedClips(donationBundle, clips)
    }

    /**
     * Checks whether the bundle holds no donated clip IDs.
     *
     * @param donationBundle - Bundle holding the donated clip IDs.
     * @return true, if the bundle is missing or holds no IDs.
     */
    fun isDonationBundleEmpty(donationBundle: Bundle?): Boolean =
        donationBundle?.getStringArrayList(DONATE_CLIP_IDS).isNullOrEmpty()

    /**
     * Copies the caller's IDs into the owned list, so later changes to that list have no effect
     * here; null only clears.
     */
    fun setDonationIds(ids: ArrayList<String>?) {
        donationIds.clear()
        if (ids != null) {
            donationIds.addAll(ids)
        }
    }

    /**
     * Reads IDs of donated events from the bundle and sets the flag on a corresponding [ZalnoZaHistoryItem].
     *
     * @param donationBundle Arguments bundle holding [DONATE_CLIP_IDS] field with list of Event IDs
     *                       that were donated.
     */
    protected fun markDonatedClips(donationBundle: Bundle?, clipsToUpdate: List<BraleRio>) {
        // Each ID marks only the first matching alarm clip, and IDs with no match are ignored. A
        // matching clip must be a ZalnoZaHistoryItem or the cast throws.
        donationBundle?.getStringArrayList(DONATE_CLIP_IDS)?.forEach { eventId ->
            clipsToUpdate.firstOrNull { clip -> clip.eventSessionId == eventId && clip.isAlarmClip }
                ?.let { braleRio -> (braleRio as ZalnoZaHistoryItem).donated = true }
        }
    }

    /**
     * Updates the list of saved clips with new info
     * @param updatedZalnoZaList: The new list of Saved Clips.
     */
    fun setClips(updatedZalnoZaList: List<BraleRio>) {
        // Contents are replaced in place, so the list returned by getClips() stays the same
        // object.
        clips.clear()
        clips.addAll(updatedZalnoZaList)
    }

    companion object {

        /** Bundle key holding the list of donated clip event IDs. */
        private const val DONATE_CLIP_IDS = "DONATE_CLIP_IDS"
    }
}
