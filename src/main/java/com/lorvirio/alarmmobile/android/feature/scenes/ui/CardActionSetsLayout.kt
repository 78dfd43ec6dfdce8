/*
 * Renders the scenes (action sets) dashboard card as a pager: each page is one row of item views,
 * and the row size depends on the screen width. refreshCard sends a GetActionSetsRequest.
 * onResponseReceived stores the response, and onCardUpdated splits the list into pages and then
 * either updates the adapter or installs a new one. Tapping an item opens a scene action sheet or
 * an execute dialog, depending on a permission check. onActivityResult fades the changed item on
 * the current page. actionSetsResponse and visibleCount are shared by the update path and the page
 * holders.
 */
package com.lorvirio.alarmmobile.android.feature.scenes.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.actioncolor.getColorInt
import app.animation.resize.ViewFader
import branding2.BrandedPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.scenes.actionsheet.ScenesActionSheetPresenter
import com.lorvirio.alarmmobile.android.fragment.ActionSetsCardDefinition
import com.lorvirio.alarmmobile.android.fragment.dialog.ExecuteActionSetDialogFragment
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardHostListener
import dashboard5.DashboardCard
import dashboard5.DashboardTimer
import app.ui.binding2.CardActionSetsBinding
import app.ui.binding2.CardActionSingleItemBinding
import app.ui.binding2.TabMediatorPagerBinding
import app.http.HttpException2
import kotlin.math.min
import app.list.adapter.ItemAdapter
import metrics.MetricIds
import app.teldezo.MwsRequest
import app.ui.contract.PageViewHolder
import app.ui.contract.ViewBinder
import app.webservice.request.ExecuteActionSetRequest
import app.webservice.request.GetActionSetsRequest
import resources.R
import app.fragment.TargetFragmentArgs
import app.ui.DisplayUnits
import app.util2.ActionSetViews
import app.util2.SceneIconMapper
import app.util2.getScreenWidth
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

/**
 * Also listens to the dashboard host, so the dashboard being shown or hidden maps onto showCard
 * and hideCard.
 */
@SuppressLint("ViewConstructor")
class CardActionSetsLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        dashboardCard: ActionSetsCardDefinition
) : AlarmCardLayout<ActionSetsCardDefinition>(activity, dashboardHost, alarmApplication, dashboardCard), DashboardHostListener {

    override fun getContentLayoutResource(): Int = R.layout.card_action_sets_layout
    override val metricId: String = MetricIds.ACTION_SETS.id

    /**
     * The list currently rendered. It is cleared, and refilled unless the new list is empty, on
     * each onCardUpdated that has a response.
     */
    private val actionSets = ArrayList<ActionSet>()
    /**
     * The last response taken from the network or the cache. It is null until one arrives and is
     * reset to null each time the content is bound.
     */
    private var actionSetsResponse: GetActionSetsResponse? = null
    /**
     * Items per page, and so the number of slots each page pads up to. It is recomputed from the
     * screen width whenever the card updates with a non-empty list.
     */
    private var visibleCount = 4

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        // Results that carry no "extra_args" bundle are ignored entirely.
        val extraArgs = intent.getBundleExtra("extra_args") ?: return
        if (ActionSetViews.isSceneEditResult(requestCode, resultCode) ||
                ActionSetViews.isActionSetResult(requestCode, resultCode, extraArgs)) {
            // Reads the id that the scene action sheet presenter writes. getLong falls back to 0
            // when the key is absent.
            val id = extraArgs.getLong("SCENE_ID")
            (viewPager?.adapter as? ActionSetsAdapter)?.notifyActionSetChanged(id)
            setRepeating(false)
        }
    }

    override fun bindContent(content: View) {
        TabMediatorPagerBinding.bind(content).apply {
            viewPager = cardActionSetsPager
            tabMediatorLayout = cardActionSetsPageIndicatorLayout
        }

        // Clears the previous response, so the next hasData call treats the cached response as
        // new.
        actionSetsResponse = null
        applyCachedCardHeight()
    }

    override fun usesLayoutHost() = false

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }

    override fun refreshCard() {
        super.refreshCard()
        // Passes the card's cache validity to the request along with the customer id.
        GetActionSetsRequest(alarmApplication.customerId, true, dashboardCard.isCacheValid()).let { request ->
            request.setListener(MwsRequest(request, alarmApplication, createIncrementalMetricBundle()))
            sendRequest(request)
        }
    }

    override fun refreshContent() {
        onCardUpdated(false)
        // Records the dashboard timestamp here only while the card has not loaded yet. Reloads
        // record it in onResponseReceived.
        if (!dashboardCard.isLoaded()) {
            DashboardTimer.recordTimestamp()
        }
    }

    override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        when (response) {
            is GetActionSetsResponse -> {
                val wasLoaded = dashboardCard.isLoaded()
                // For a card that has already loaded, an empty list is not rendered. The fragment
                // host is notified instead, and the stored response and items stay as they were.
                if (wasLoaded && response.actionSets.isEmpty()) {
                    notifyFragmentHost()
                } else {
                    actionSetsResponse = response
                    onCardUpdated(true)
                    restoreIncrementalMetric(extraData)
                }

                // On a reload, the timestamp is recorded only when the card is attached to a
                // window.
                if (wasLoaded && isAttachedToWindow) {
                    DashboardTimer.recordTimestamp()
                }
            }
        }
    }

    override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?) {
        // Any request error hides the card.
        onDashboardHidden()
    }

    override fun isRequestHandled(requestClass: String): Boolean {
        // Matches on canonical class names, so only these two request types count as handled by
        // this card.
        return requestClass == ExecuteActionSetRequest::class.java.canonicalName
                || requestClass == GetActionSetsRequest::class.java.canonicalName
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dashboardCard.onCardDetached()
    }

    override fun onCardUpdated(incrementalUpdate: Boolean) {
        super.onCardUpdated(incrementalUpdate)
        actionSetsResponse?.actionSets?.let { newActionSets ->
            actionSets.clear()

            // An empty list leaves actionSets empty. It also skips both the pager update and
            // showing the card.
            if (newActionSets.isEmpty()) {
                return@let
            }

            actionSets.addAll(newActionSets)

            // Fit as many 80dp items as the screen width allows, minus the card margin
            val cardWidth = activity.getScreenWidth() - DisplayUnits.dpToPixels(16)
            // Example: on a 1080 px wide screen at 3x density, cardWidth is 1080 - 48 = 1032, and
            // 1032 / 240 truncates to 4. The size of the list caps this, so with 2 scenes
            // visibleCount becomes 2.
            visibleCount = min((cardWidth / DisplayUnits.dpToPixels(80)).toInt(), actionSets.size)

            // chunked makes full pages of visibleCount items plus a shorter last page. For
            // example, 10 scenes at 4 per page give pages of 4, 4 and 2.
            val pages = actionSets.chunked(visibleCount).map { ActionSetList(it) }
            val adapter = viewPager?.adapter as? ActionSetsAdapter
            // Updates the adapter in place when one is already installed. Otherwise it creates and
            // installs one.
            if (adapter != null) {
                adapter.updateItems(pages)
            } else {
                setPagerAdapter(ActionSetsAdapter(pages))
            }

            onDashboardShown()
        }
    }

    /**
     * Reports whether the cached response differs from the stored one, and stores the cached
     * response in either case.
     */
    override fun hasData(): Boolean {
        val response = getCachedResponse(GetActionSetsResponse::class.java)
        if (response == null) {
            return false
        }

        // After a bind, the first cached response always counts as new data.
        if (actionSetsResponse == null) {
            actionSetsResponse = response
            return true
        }

        // Uses the responses' equals to decide whether anything has changed.
        val hasNewData = !actionSetsResponse!!.equals(response)
        actionSetsResponse = response
        return hasNewData
    }

    /**
     * One pager page: a row view with one item view per action set, followed by invisible
     * placeholders up to visibleCount.
     */
    private inner class ActionSetsHolder(actionSets: List<ActionSet>) : ViewBinder<ActionSetList> {

        /**
         * Inflated with the pager as parent for layout params, but not attached to it; the adapter
         * decides where the row goes.
         */
        private val rootView = CardActionSetsBinding.inflate(LayoutInflater.from(context), viewPager, false).root
        val items = ArrayList<ActionSetItemHolder>()

        init {
            for (actionSet in actionSets) {
                val binding = CardActionSingleItemBinding.inflate(LayoutInflater.from(rootView.context), rootView, false)
                items.add(ActionSetItemHolder(actionSet, binding))
                rootView.addView(binding.root)
            }

            // Create placeholder views in order to correctly align
            if (actionSets.size < visibleCount) {
                for (i in 0 until visibleCount - actionSets.size) {
                    val binding = CardActionSingleItemBinding.inflate(LayoutInflater.from(rootView.context), rootView, false)
                    items.add(ActionSetItemHolder(null, binding))
                    rootView.addView(binding.root)
                }
            }
        }

        override fun getView(): View = rootView

        override fun bind(actionSetList: ActionSetList) {
            // Rebinding throws away every item view and holder and rebuilds the row, so a reused
            // holder can show a different page.
            items.clear()
            rootView.removeAllViews()

            for (actionSet in actionSetList.actionSetsList) {
                val binding = CardActionSingleItemBinding.inflate(LayoutInflater.from(rootView.context), rootView, false)
                items.add(ActionSetItemHolder(actionSet, binding))
                rootView.addView(binding.root)
            }

            // Create placeholder views in order to correctly align
            for (i in actionSetList.actionSetsList.size until visibleCount) {
                val binding = CardActionSingleItemBinding.inflate(LayoutInflater.from(rootView.context), rootView, false)
                items.add(ActionSetItemHolder(null, binding))
                rootView.addView(binding.root)
            }
        }

        override fun release() {}

        /**
         * Binds a single action set, or an invisible placeholder, to its item views.
         */
        inner class ActionSetItemHolder(actionSet: ActionSet?, cardActionSingleItemBinding: CardActionSingleItemBinding) {
            val iconView: ImageView = cardActionSingleItemBinding.icon
            val nameView: TextView = cardActionSingleItemBinding.name

            /**
             * Stays 0 for placeholders. Fade payloads are matched against this value.
             */
            var actionSetId: Long = 0
                private set

            init {
                val container = cardActionSingleItemBinding.container

                // Icon, tint and name are set through the activity's action queue, while the id
                // and click listener are set right away.
                activity.enqueueAction {
                    if (actionSet == null) {
                        // INVISIBLE rather than GONE, so the placeholder still takes up its slot
                        // in the row.
                        cardActionSingleItemBinding.root.visibility = View.INVISIBLE
                        nameView.text = ""
                    } else {
                        container.isFocusable = true
                        iconView.setImageResource(SceneIconMapper.getIconResourceId(actionSet.alias))

                        this@CardActionSetsLayout.setGlyphTintColor(iconView, actionSet.getColorInt(context))
                        nameView.text = actionSet.actionSetName
                    }
                }

                if (actionSet != null) {
                    actionSetId = actionSet.actionSetId

                    cardActionSingleItemBinding.root.setOnClickListener { view ->
                        val dialogFragment = if (hasPermission(BrandedPermissionsChecker())) {
                            createActionSheet(actionSet)
                        } else {
                            createExecuteDialog(actionSet)
                        }

                        showDialog(dialogFragment)
                    }
                }
            }
        }
    }

    private inner class ActionSetList(val actionSetsList: List<ActionSet>)

    private inner class ActionSetsAdapter(items: List<ActionSetList>) : ItemAdapter<ActionSetsHolder, ActionSetList>(items) {

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            // Handled in onBindViewHolder below.
        }

        override fun onBindViewHolder(holder: PageViewHolder, position: Int, payloads: List<Any>) {
            val ctx = holder.itemView.context
            // Gets the holder for this position before binding, so the payload loop below works on
            // the views that are shown.
            val binding = getOrCreateBinding(ctx, position)
            holder.bind(binding, position)

            // Only Long payloads are treated as action set ids; these come from
            // notifyActionSetChanged. A plain rebind has no payloads and fades nothing.
            val actionIds = payloads.filterIsInstance<Long>()

            for (id in actionIds) {
                for (item in binding.items) {
                    if (item.actionSetId == id) {
                        // Fades only the first item that matches each id, then stops looking.
                        ViewFader(item.iconView, item.nameView, false, false).startForDuration(1f)
                        break
                    }
                }
            }
        }

        override fun createBinding(context: Context, item: ActionSetList): ActionSetsHolder {
            // Builds a new row from the page's action sets; placeholders are added based on the
            // current visibleCount.
            return ActionSetsHolder(item.actionSetsList)
        }

        fun notifyActionSetChanged(actionSetId: Long) {
            viewPager?.let { itemsPager ->
                notifyItemChanged(itemsPager.currentItem, actionSetId)
            }
        }
    }

    companion object

    private fun createExecuteDialog(actionSet: ActionSet): AlarmDialogFragmentNew {
        // Uses this card as the dialog's target, with its own request code that differs from the
        // action sheet's.
        return ExecuteActionSetDialogFragment.newInstance(this, 11001, actionSet)
    }

    private fun createActionSheet(actionSet: ActionSet): DialogFragment {
        // Ties the dialog to this card's listenerTag with request code 10007.
        val builder = TargetFragmentArgs(alarmApplication, listenerTag, 10007)
        // Builds the presenter for the tapped scene, sharing this card's application, multi-system
        // access manager and request manager.
        val presenter = ScenesActionSheetPresenter(alarmApplication, multiSystemAccessManager, requestManager, actionSet)
        return builder.createDialog(presenter)
    }
}
