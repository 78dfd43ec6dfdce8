/*
 * Binds a pair of care recipient items into one inflated card view. The left item goes into the
 * first slot and the optional right item into the second. bind only stores the new presentable,
 * then calls release, which does the view updates from whatever presentable is stored at that
 * moment.
 */
package app.ambient.card

import ambient.charts.AmbientCardBinder
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks6.CareGiverCardContract
import app.ui.binding2.CareRecipientsCardBinding
import app.ui.contract.ViewBinder

/**
 * Manages Ambient Card View Binder.
 */

internal class AmbientCardViewHolder(
    private val context: Context,
    private var presentable: AmbientCardPresentable,
    private val drawableCache: MutableMap<Int, Drawable?>?,
    private var shouldCenterItem: Boolean
) : ViewBinder<AmbientCardPresentable> {
    /**
     * Inflated without a parent, so layout params come from whatever container attaches getView().
     */
    private val viewBinding = CareRecipientsCardBinding.inflate(LayoutInflater.from(context))
    /**
     * Wraps the left and right slots so release can address them as first and second views.
     */
    private val userInfoViews = DoubleAmbientCareRecipientsViewHolder(
        viewBinding.leftUserInfo,
        viewBinding.rightUserInfo
    )
    private var listener: CareGiverCardContract? = null

    override fun getView(): ConstraintLayout = viewBinding.root

    override fun bind(value: AmbientCardPresentable) {
        presentable = value
        release()
    }

    fun setListener(listener: CareGiverCardContract) {
        this.listener = listener
    }

    /**
     * Each call rebinds the left item; drawableCache, which may be null, is passed through to
     * AmbientCardBinder for both slots.
     */
    override fun release() {
        AmbientCardBinder.bindAmbientCard(userInfoViews.firstUserInfoView,
            presentable.leftItem, drawableCache)
        presentable.rightItem?.let {
            AmbientCardBinder.bindAmbientCard(userInfoViews.secondUserInfoView, it,
                drawableCache)
            userInfoViews.secondUserInfoView.root.visibility = View.VISIBLE
            // Returning here skips the hide logic below whenever a right item is present.
            return
        }
        // GONE removes the empty slot from layout while INVISIBLE keeps its space, so the left
        // item stays where it would be beside a second item.
        userInfoViews.secondUserInfoView.root.visibility = if (shouldCenterItem) {
            // Hide the view so the first item will be centered.
            View.GONE
        } else {
            View.INVISIBLE
        }
    }
}
