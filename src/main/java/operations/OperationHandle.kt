package operations

/**
 * What the saved-clips presenter (`ZalnoZaVideoPresenter`) hands back for its loads: the clip
 * list, the clip selection, thumbnails, gallery items and snapshots. No file reads anything from
 * one, so it declares no members.
 */
interface OperationHandle
