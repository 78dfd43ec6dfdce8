package app.video.presenter

import app.controller.ViewCallbacks

/**
 * Unlike the saved clip presenters, every call takes customerId explicitly.
 */
interface EventHistoryActions : ViewCallbacks {

    fun deleteEvents(eventIds: List<Long>, customerId: Int)

    /**
     * Delete gallery items for the [customerId].
     *
     * @param snapshotEventIds The ids for the snapshots to delete.
     * @param clipEventIds The ids for the clips to delete.
     */
    fun deleteGalleryItems(snapshotEventIds: List<Long>, clipEventIds: List<Long>, customerId: Int)


    /**
     * One description is applied to all given snapshots and clips.
     */
    fun updateEventDescriptions(
        snapshotEventIds: List<Long>,
        clipEventIds: List<Long>,
        desiredDescription: String,
        customerId: Int
    )
}
