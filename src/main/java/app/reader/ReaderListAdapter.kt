/*
 * Creates one ReaderViewHolder per reader item and hands each the shared click listener. The
 * holder attaches that listener only when its presenter reports the item as clickable.
 */
package app.reader

import android.content.Context
import app.cache2.BoundedCache
import app.list.adapter.ItemAdapter
import app.listener.Updater2
import app.ui.card.ToggleCardItem
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem

class ReaderListAdapter<P : ToggleCardItem<ReaderItem?, BoundedCache<*>?>>(
    readerItems: List<P>,
    private val clickListener: Updater2<Int>
) : ItemAdapter<ReaderViewHolder<P>, P>(readerItems) {
    public override fun createBinding(
        context: Context,
        item: P
    ): ReaderViewHolder<P> {
        return ReaderViewHolder(context, item, clickListener)
    }
}
