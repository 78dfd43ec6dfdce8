/*
 * Manages one daily summary card hosted inside a timeline list row. attach stores the RecyclerView
 * and the fragment; bindCard then tears down any previous card, builds a new card layout for the
 * row's item and inflates it into the row's container. A scroll listener watches the bound adapter
 * position and releases the card once that row leaves the visible range. Activity results,
 * permission results and start or stop calls are passed on to the card's presenters.
 */
package app.activityhistory3

import activityhistory.timeline.DailySummaryItem
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TimelineDailySummaryBinding
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityDailySummaryCardLayout
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryTimelineFragment
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenter

class DailySummaryCardHolder {

    /**
     * The listener acts only with a LinearLayoutManager, which attach installs; a null
     * adapterPosition never falls inside the range, so it also triggers a release.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val visibleItemRange = layoutManager.findFirstVisibleItemPosition()..
                        layoutManager.findLastVisibleItemPosition()
                if (adapterPosition in visibleItemRange) return

                releaseCard()
                // binding is cleared only after releaseCard, because releaseCard needs it to hide
                // and empty the container.
                binding = null
            }
        }
    }

    private var adapterPosition: Int? = null
    private var recyclerView: RecyclerView? = null
    private var timelineFragment: ActivityHistoryTimelineFragment? = null
    private var cardLayout: ActivityDailySummaryCardLayout? = null
    private var binding: TimelineDailySummaryBinding? = null

    private var dailySummaryItem: DailySummaryItem? = null

    private val cardFactory: Lazy<DailySummaryCardDescriptor> = lazy { createCardFactory() }
    /**
     * Each read builds a new timeline controller from the current fragment, or yields null before
     * attach or after clearReferences.
     */
    private val timelinePresenter get() = timelineFragment?.let {
        cardFactory.value.createTimelinePresenter(it.alarmApplication, it)
    }

    private fun createCardFactory() = DailySummaryCardDescriptor()
    private fun getCardFactory() = cardFactory.value

    private fun releaseCard() {
        binding?.timelineDailySummaryContentContainer?.apply {
            visibility = View.GONE
            removeAllViews()
        }

        // The card layout is destroyed only if the fragment still has a view lifecycle owner;
        // cardLayout is set to null either way.
        timelineFragment?.viewLifecycleOwnerLiveData?.value?.let { lifecycleOwner ->
            cardLayout?.onDestroy(lifecycleOwner)
        }
        cardLayout = null
        dailySummaryItem?.reset()
        dailySummaryItem = null

        recyclerView?.removeOnScrollListener(scrollListener)
    }

    /**
     * Drops references only; unlike releaseCard, it neither destroys the card layout nor
     * unregisters the scroll listener.
     */
    fun clearReferences() {
        timelineFragment = null
        cardLayout = null
        binding = null
        recyclerView = null
    }

    fun bindCard(dailySummaryItem: DailySummaryItem?, viewBinding: TimelineDailySummaryBinding?, adapterItemPosition: Int?) {
        // Releasing first empties the previous row's container and removes the scroll listener, so
        // the add below never registers it twice.
        releaseCard()

        // The card container gets a newly generated id on every bind
        val viewId = View.generateViewId()

        viewBinding?.timelineDailySummaryContentContainer?.id = viewId

        binding = viewBinding
        this.dailySummaryItem = dailySummaryItem
        adapterPosition = adapterItemPosition

        // Without attach, recyclerView and timelineFragment are null, so no listener is added and
        // no card layout is built.
        recyclerView?.addOnScrollListener(scrollListener)

        val container = viewBinding?.timelineDailySummaryContentContainer
        container?.visibility = View.VISIBLE
        timelineFragment?.let { timelineFragment ->
            val factory = getCardFactory()
            // The host activity must be a MainActivity; the cast throws otherwise.
            val baseActivity = timelineFragment.activity as MainActivity
            val alarmApplication = timelineFragment.alarmApplication
            // A null item falls back to 0 days in the past.
            cardLayout = factory.createCardLayout(baseActivity, alarmApplication, dailySummaryItem?.daysInPast ?: 0)
                .apply {
                    if (container != null) {
                        inflateCard(timelineFragment.layoutInflater, container)
                    }
                    observeLifecycle(timelineFragment.viewLifecycleOwnerLiveData.value)
                }
        }
    }

    fun attach(recyclerView: RecyclerView?, timelineFragment: ActivityHistoryTimelineFragment) {
        recyclerView?.layoutManager = LinearLayoutManager(timelineFragment.requireContext())
        this.recyclerView = recyclerView
        this.timelineFragment = timelineFragment
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        timelinePresenter?.onCardResult(requestCode, resultCode, intent, cardFactory.value.getCardName().orEmpty())
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        timelinePresenter?.onPermissionsResult(requestCode, permissions, grantResults)
    }

    fun setPlaying(play: Boolean) {
        cardLayout?.run {
            // With no card layout this does nothing; true calls onStart and false calls onStop.
            if (play) (presenter as CardDailySummaryPresenter?)?.onStart()
            else (presenter as CardDailySummaryPresenter?)?.onStop()
        }
    }
}
