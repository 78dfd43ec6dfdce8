/*
 * Binds user-info cards, one per AmbientCardItem, through AmbientCardBinder. Every bind receives
 * the same icon cache, which lives as long as the adapter, so drawables stored during one bind are
 * available to later binds.
 */
package ambient.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ambient.card.AmbientBindingViewHolder
import app.ambient6.AmbientCardItem
import app.ui.binding2.UserInfoBinding
import ambient.charts.AmbientCardBinder

internal class UserInfoAdapter : RecyclerView.Adapter<AmbientBindingViewHolder>() {
    /**
     * Replacing the list does not notify the adapter, so the caller must do that.
     */
    var items: List<AmbientCardItem> = listOf()
    /**
     * Values may be null, so a key can be stored even when it has no drawable.
     */
    private val iconCache = mutableMapOf<Int, Drawable?>()
    private val binder = AmbientCardBinder
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AmbientBindingViewHolder =
        AmbientBindingViewHolder(
            UserInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    override fun onBindViewHolder(
        holder: AmbientBindingViewHolder,
        position: Int,
    ) {
        val userInfo = items[position]
        // The binder reads from and writes to iconCache, so the cache is shared by all rows.
        binder.bindAmbientCard(holder.viewBinding.userInfo, userInfo, iconCache)
    }

    override fun getItemCount(): Int = items.size

    /**
     * RecyclerView uses this only when stable ids are enabled. Each gartaNiaId must then be
     * unique within items.
     */
    override fun getItemId(position: Int): Long = items[position].gartaNiaId.toLong()
}
