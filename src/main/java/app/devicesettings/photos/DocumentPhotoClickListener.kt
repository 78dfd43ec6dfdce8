package app.devicesettings.photos

/**
 * Implementations should allow for RecyclerView.NO_POSITION as well as valid indexes.
 */
interface DocumentPhotoClickListener {
    /**
     * Called with the adapter position [itemIndex] of the clicked photo.
     */
    fun onPhotoClicked(itemIndex: Int)
}
