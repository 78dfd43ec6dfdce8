package activityhistory.timeline

import android.view.View
import app.recycler.AbstractItem
import app.recycler.Item
import app.recycleradapter.ItemAdapter
import app.recyclerholder.ItemViewHolder
import app.resources2.LayoutIds
import app.ui.binding2.TimelineProgressBarBinding

/**
 * Simple loading indicator item for the timeline.
 */
class TimelineSimpleLoadingItem : AbstractItem<TimelineSimpleLoadingItem.LoadingViewHolder>() {

    /**
     * The layout id also serves as the view type for this item.
     */
    override val type: Int
        get() = LayoutIds.timeline_simple_loading_item

    override fun createViewHolder(
        view: View,
        adapter: ItemAdapter<Item<*>>?
    ): LoadingViewHolder {
        return LoadingViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: ItemAdapter<Item<*>>,
        holder: LoadingViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // No dynamic content to bind
    }

    /**
     * Every loading item equals every other, so the adapter sees them as the same row. The
     * constant hash code keeps hashCode consistent with that equality.
     */
    override fun equals(other: Any?): Boolean {
        return other is TimelineSimpleLoadingItem
    }

    override fun hashCode(): Int = 0

    class LoadingViewHolder(
        view: View,
        adapter: ItemAdapter<Item<*>>?
    ) : ItemViewHolder(view, adapter) {
        private var binding = TimelineProgressBarBinding.bind(view)
        private var view = view
    }
}
