package wifi.networks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import wifi.presentation.Presentable

/**
 * The base class for a view holder that is bound to a presentable.
 *
 * @param P The type of [Presentable] this can bind to.
 */
abstract class PresentableViewHolder<P : Presentable>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The item that is currently being displayed.  This is inherited by subclasses so they can access the latest
     * [presentable] after it has been bound.
     */
    protected lateinit var presentable: P
}
