/*
 * Single-method interface, usable as a Kotlin lambda, that receives a RecyclerView view holder
 * which changed.
 */
package itemtouch

import androidx.recyclerview.widget.RecyclerView

fun interface ViewHolderCallback {
    fun onViewHolderChanged(viewHolder: RecyclerView.ViewHolder)
}
