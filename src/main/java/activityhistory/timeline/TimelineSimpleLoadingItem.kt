/*
 * Supplies a timeline row that shows a fixed progress layout, with a view holder that binds that
 * layout once when it is created and binds nothing each time the row is shown.
 */
package activityhistory.timeline

import android.view.View
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import app.resources2.LayoutIds
import app.ui.binding2.TimelineProgressBarBinding

/**
 * Simple loading indicator item for the timeline.
 */
class TimelineSimpleLoadingItem : AbstractFlexibleItem<TimelineSimpleLoadingItem.LoadingViewHolder>() {

    override fun getLayoutRes(): Int =
        LayoutIds.timeline_simple_loading_item

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): LoadingViewHolder {
        return LoadingViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: LoadingViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // No dynamic content to bind
    }

    /**
     * Any two instances compare equal, so the adapter treats every loading item as the same entry
     * and can find or replace one without tracking which instance it is.
     */
    override fun equals(other: Any?): Boolean {
        return other is TimelineSimpleLoadingItem
    }

    /**
     * A constant hash stays consistent with equals, because every instance equals every other.
     */
    override fun hashCode(): Int = 0

    class LoadingViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ) : FlexibleViewHolder(view, adapter) {
        private var binding = TimelineProgressBarBinding.bind(view)
        private var view = view
    }
}
