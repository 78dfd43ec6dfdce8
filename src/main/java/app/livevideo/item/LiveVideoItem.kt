package app.livevideo.item

/**
 * An item of the live video list, set at a position (`setLiveVideoItem(item, position)` of the
 * live video model). No file calls it or builds one, so no member is known.
 */
interface LiveVideoItem
