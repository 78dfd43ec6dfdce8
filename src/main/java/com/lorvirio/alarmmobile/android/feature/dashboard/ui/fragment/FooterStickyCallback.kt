/*
 * Shows the pinned footer image only when the list's last item is the bound powered-by footer and
 * its bottom edge sits above the list's bottom, which happens when the content is shorter than the
 * list. onChanged posts the check so it runs after the pending layout pass.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment

import androidx.core.view.isVisible
import app.ui.binding2.DashboardBinding
import java.util.ArrayList
import app.poweredby.PoweredByIconListener
import app.poweredby.PoweredByIconViewHolder

internal class FooterStickyCallback(
    private val binding: DashboardBinding,
    private val dashboardItems: ArrayList<Any>
) : PoweredByIconListener {
    private fun updateFooterVisibility(
        dashboardItems: ArrayList<Any>,
        binding: DashboardBinding
    ) {
        // The last position comes from the size of the item list this callback was built with. For
        // example, 7 items means position 6. If that position is not bound, or holds another item,
        // the image is hidden.
        val itemCount = dashboardItems.size
        val lastItemView =
            binding.recyclerView.findViewHolderForAdapterPosition(itemCount - 1)
        val showSticky =
            lastItemView is PoweredByIconViewHolder &&
                binding.recyclerView.height > lastItemView.itemView.bottom

        binding.dashboardFooterImage.isVisible = showSticky
    }

    override fun onChanged() {
        binding.recyclerView.post { updateFooterVisibility(dashboardItems, binding) }
    }
}
