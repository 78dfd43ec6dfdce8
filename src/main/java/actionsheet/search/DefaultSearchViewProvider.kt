/*
 * Builds a search bar for an action sheet list and keeps the list's constraints in step with its
 * scrolling. createView goes on only when canScrollInDirections for -1 and 1 is true, and
 * createSearchView then inflates the bar, wires a SearchQueryListener and attaches touch and
 * scroll listeners. The touch listener sets the shared touching flag. The scroll listener reads
 * that flag to restore the fading edge, then calls applyLayoutState, which swaps constraints only
 * when the state's type changes.
 */
package actionsheet.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import sheetbinding.ActionSheetBinding
import app.actionsheet.ActionSheetDimens
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.actionsheet.ActionSheetSearchBinder
import app.res.BoolRes
import app.search.actionsheet.SearchQueryListener
import app.ui.canScrollInDirections
import app.ui.isFullyVisible
import app.ui.setFadingEdgeEnabled
import com.lorvirio.alarmmobile.commonui.view.FadingEdgeRecyclerView
import ui.adapters.CompositeListAdapter

/**
 * These fields are shared by all listeners this instance attaches, across every binding it is
 * given.
 */
class DefaultSearchViewProvider(
        private val searchBarFilter: SearchSuggestionSource
) : SearchViewProvider {

    companion object

    private var touching = false
    /**
     * Starts as DefaultLayoutState, whose class matches none of the states applyLayoutState picks,
     * so the first scroll callback always applies constraints.
     */
    private var layoutState: SearchLayoutState = SearchLayoutState.DefaultLayoutState


    /**
     * A phone in landscape gets ItemsBottomHiddenLayoutState when the list cannot scroll and
     * AlignToContentLayoutState when it can. Every other case, tablets and portrait included, puts
     * buttons below a scrollable list and above one that cannot scroll. With a null context,
     * isTablet is false and orientation is null, so the else branch decides.
     */
    private fun applyLayoutState(
            recycler: RecyclerView,
            buttonsRecycler: View,
            listContent: ConstraintLayout
    ) {
        val canScrollInBothDirections = recycler.canScrollInDirections(listOf(-1, 1))
        val isTablet = recycler.context?.resources?.getBoolean(BoolRes.isTablet) == true
        val newState = when (Pair(Pair(canScrollInBothDirections, isTablet), recycler.context?.resources?.configuration?.orientation)) {

            // Phone Landscape & not enough data to scroll -> fit to screen
            Pair(Pair(false, false), Configuration.ORIENTATION_LANDSCAPE) -> SearchLayoutState.ItemsBottomHiddenLayoutState(recycler.id)

            // Phone Landscape & data to scroll -> adjust box to layout
            Pair(Pair(true, false), Configuration.ORIENTATION_LANDSCAPE) -> SearchLayoutState.AlignToContentLayoutState(recycler.id, listContent.id)

            else -> if (canScrollInBothDirections) SearchLayoutState.ButtonsBelowLayoutState(
                recycler.id,
                buttonsRecycler.id
            )
            else SearchLayoutState.ButtonsAboveLayoutState(recycler.id, buttonsRecycler.id)
        }

        // Check if layout has changed
        if (newState::class.java != layoutState::class.java) {
            // Only classes are compared, so a new state of the same class with different ids is
            // not applied.
            layoutState = newState

            // Cloning from the live layout keeps every constraint the new state neither clears nor
            // connects, including those left by the previous state.
            val constraint1 = ConstraintSet()
            constraint1.clone(listContent)
            newState.applyTo(constraint1).applyTo(listContent)
        }
    }


    override fun getLandscapeHeight(context: Context): Int =
            context.resources.getDimension(
                    ActionSheetDimens.action_sheet_search_view_land_height_total
            ).toInt()


    override fun createView(
            actionSheetModel: ActionSheetModel,
            binding: ActionSheetBinding?,
            compositeAdapter: CompositeListAdapter?
    ): SearchView? {
        val b = binding ?: return null
        val recycler = b.recyclerView

        // The check runs once, at creation, so a list that cannot scroll at that moment gets no
        // search bar from this call.
        return if (recycler?.canScrollInDirections(listOf(-1, 1)) == true)
            b.createSearchView(compositeAdapter, actionSheetModel)
        else
            null
    }


    /**
     * Calls performClick for accessibility and returns false so the recycler still receives the
     * event and can scroll.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun FadingEdgeRecyclerView.attachTouchListener() {
        setOnTouchListener { v, ev ->
            v.performClick()
            updateTouchState(ev)
            false
        }
    }


    private fun ActionSheetBinding.attachScrollListener() {
        val recycler = this@attachScrollListener.recyclerView
        val buttonsRecycler: View = this@attachScrollListener.buttons
        val content: ConstraintLayout = this@attachScrollListener.content

        // Setup recycler scroll listener
        recycler.setOnScrollChangeListener { v, _, _, _, _ ->

            // Enable fading edge when recycler is fully visible
            if (touching && v.isFullyVisible) {
                v.setFadingEdgeEnabled(true)
            }

            applyLayoutState(recycler, buttonsRecycler, content)
        }
    }


    private fun FadingEdgeRecyclerView.disableVerticalFadingEdge() {
        setVerticalFadingEdgeEnabled(false)
    }


    /**
     * Down and move events set touching, while up, cancel, outside or a null event clear it; any
     * other action leaves it unchanged.
     */
    private fun updateTouchState(ev: MotionEvent?) {
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MASK,
            MotionEvent.ACTION_MOVE -> touching = true
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE,
            null -> touching = false
            else -> {}
        }
    }


    /**
     * Inflates with attachToRoot false, so the returned bar is not added to searchContainer here.
     * A null adapter returns null before anything is inflated, listened to or shown.
     */
    private fun ActionSheetBinding.createSearchView(
            listAdapter: CompositeListAdapter?,
            hostModel: ActionSheetModel
    ): SearchView? {
        val adapter = listAdapter ?: return null

        // Inflate search view using custom layout
        val searchBar = ActionSheetSearchBinder.inflate(
                LayoutInflater.from(this.content.context),
                this.searchContainer,
                false
        )
                .root
                .apply {
                    maxWidth = this@createSearchView.searchContainer.measuredWidth
                    setOnQueryTextListener(
                            SearchQueryListener(
                                    hostModel,
                                    adapter,
                                    searchBarFilter,
                                    this@createSearchView.content.context
                            )
                    )
                }

        this.attachScrollListener()
        this.recyclerView.attachTouchListener()
        // The fading edge stays off until a scroll during a touch finds the recycler fully
        // visible.
        this.recyclerView.disableVerticalFadingEdge()
        this.searchContainer.visibility = View.VISIBLE

        return searchBar
    }
}
