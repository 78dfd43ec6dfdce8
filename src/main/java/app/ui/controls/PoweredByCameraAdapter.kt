package app.ui.controls

class PoweredByCameraAdapter(
    private val showPoweredByBrandingFooter: Boolean,
    private val camerasNo: Int,
) : CameraGridAdapter() {
    /**
     * Sizes the footer from the grid rows when [showPoweredByBrandingFooter] is set,
     * otherwise from the height of the first list item.
     */
    override fun onBindViewHolder(holder: CameraViewHolder, position: Int) {
        val binding = holder.binding
        // Without an attached RecyclerView, no height is set.
        recyclerView?.let {
            if (showPoweredByBrandingFooter) {
                binding.setupGridHeight(recyclerView = it, camerasNo = camerasNo)
            } else {
                binding.setupLinearHeight(recyclerView = it)
            }
        }
    }
}
