/*
 * Plugs one dashboard card into a delegate-based list adapter. Each adapter is tied to a single
 * card object and matches items of that card's runtime class. Its view holder wraps a layout the
 * card builds, and that layout observes the given lifecycle owner. A bind asks the holder to
 * refresh, a bind with payloads forwards dialog and permission results, and attach and detach
 * events go on to the card layout.
 */
package app.dashboard.ui

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.adapter.delegate.AdapterDelegate
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCard
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results.DialogResult
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results.PermissionResult

class DashboardCardAdapter(
    private val alarmApplication: AlarmAppContract,
    private val alarmActivity: MainActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val multiSystemAccessManager: SystemGroupStoreDelegate,
    private val dashboardCard: DashboardCard
) : AdapterDelegate<DashboardCard, DashboardCardViewHolder>(dashboardCard::class.java) {

    /**
     * The layout comes from the constructor's dashboardCard, not from a bound model, so every
     * holder this delegate creates shows that card.
     */
    override fun createViewHolder(parent: ViewGroup): DashboardCardViewHolder {
        return DashboardCardViewHolder(
            dashboardCard.createLayout(
                alarmActivity,
                alarmActivity,
                alarmApplication,
                multiSystemAccessManager
            ).also { alarmCardLayout -> alarmCardLayout.observeLifecycle(lifecycleOwner) }
        )
    }

    override fun areContentsTheSame(oldItem: DashboardCard, newItem: DashboardCard): Boolean {
        return oldItem.primaryViewId == newItem.primaryViewId
    }

    override fun areItemsTheSame(oldItem: DashboardCard, newItem: DashboardCard): Boolean {
        return oldItem.secondaryViewId == newItem.secondaryViewId
    }

    /**
     * The model is not read here; the holder refreshes the layout it already owns.
     */
    override fun bind(model: DashboardCard, viewHolder: DashboardCardViewHolder) {
        viewHolder.refresh()
    }

    override fun bindWithPayloads(
        model: DashboardCard,
        viewHolder: DashboardCardViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are handled in list order, and payloads of any other type are ignored.
        payloads.forEach { payload ->
            when (payload) {
                is DialogResult -> viewHolder.showDialogResult(payload)
                is PermissionResult -> viewHolder.showPermissionResult(payload)
            }
        }
    }

    override fun onViewAttached(viewHolder: DashboardCardViewHolder) {
        // The base hook runs first, and only then is the card told it is attached.
        super.onViewAttached(viewHolder = viewHolder)
        viewHolder.attachCard()
    }

    override fun onViewDetached(viewHolder: DashboardCardViewHolder) {
        super.onViewDetached(viewHolder = viewHolder)
        viewHolder.detachCard()
    }
}
