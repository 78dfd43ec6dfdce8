/*
 * Runs a dashboard card that plays a daily summary, with previous-day, replay, "get more",
 * download and share controls, and lets a presenter from the card definition drive it. For a
 * non-collapsible header, attachContentView inflates the content at once. Otherwise the content is
 * inflated the first time animationHelper is read, and presenter.onRetry follows. Clicks and
 * animation ends are passed to presenter methods, and the presenter calls back through the
 * CardDailySummaryView methods. These mostly change visibility, enabled state or alpha on the
 * shared nullable binding and do nothing until inflateCardView has stored it.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment

import app.ui.addAccessibilityAction
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core2.AlarmAppContract
import app.ui.binding2.DailySummaryCardBinding
import com.lorvirio.alarmmobile.android.databinding.CardHeaderInnerImageBinding as ActivityBarsChart
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenter
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.dialog.MakeDailySummaryBetterDialogFragment
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.dailysummary.DSManager
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dashboard5.DashboardCard
import compat.ContextColors
import app.animation4.ViewExpander
import app.events.model.IconIds
import app.intent.createShareTextIntent
import metrics.DailySummaryMetrics
import app.capability.DeviceCapabilities
import resources.R2
import app.dailysummary3.DailySummaryRequestApi
import app.util3.ToggleFlag

@SuppressLint("ViewConstructor")
open class CardDailySummaryLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: DailySummaryCardDefinition,
    viewProperties: DeviceCapabilities?
) : AlarmMvpCardLayout<DailySummaryRequestApi, CardDailySummaryView, CardDailySummaryPresenter, DailySummaryCardDefinition>(
    activity,
    dashboardHost,
    alarmApplication,
    dashboardCard,
    viewProperties = viewProperties
),
    CardDailySummaryView {
    companion object

    // ============================================================
    // Visual
    // ============================================================

    private val contentLayoutId = R2.LayoutIds.card_daily_summary_fragment

    /**
     * Computed once at construction and returned on every read of metricId.
     */
    private val cardMetricId: String = DailySummaryMetrics.cardDailySummaryId()

    /**
     * When true, no content exists until animationHelper is first created, and header clicks go
     * through setCollapseExpandClickListener.
     */
    open fun isHeaderCollapsible(): Boolean = true

    override fun getContentLayoutResource(): Int =
        contentLayoutId

    override val metricId: String get() =
        cardMetricId

    override fun usesLayoutHost(): Boolean = false

    /**
     * Shows the collapsed placeholder and hides both the content container and the header arrow.
     * The expand button then reverses this, shows the loader and asks the presenter to reload.
     * Without a stub binding nothing changes.
     */
    override fun onDashboardHidden() {
        val stubBinding = dashboardCardStubBinding ?: return
        stubBinding.cardFragmentParentContainer.let { content ->
            content.collapseView?.visibility = View.VISIBLE
            content.cardFragmentContainer.visibility = View.GONE
            hideCardContainer()
            content.expandButton?.setOnClickListener {
                onDashboardShown()
                showLoader()
                // forceServerFailureDS is read fresh on each click. When the card is available,
                // each read also calls serverFailureToggle.toggle().
                presenter.loadWithOptions(true, forceServerFailureDS)
            }
        }
    }

    override fun onDashboardShown() {
        val stubBinding = dashboardCardStubBinding ?: return
        stubBinding.cardFragmentParentContainer.let { content ->
            content.collapseView?.visibility = View.GONE
            content.cardFragmentContainer.visibility = View.VISIBLE
            showCardContainer()
        }
    }

    /**
     * Picks the presenter call from the helper's current state: hideLoading when expanded,
     * otherwise updateIdleState with the card's loaded flag. The listener itself never starts an
     * animation.
     */
    protected fun setCollapseExpandClickListener(targetView: View) {
        targetView.setOnClickListener {
            // Reading animationHelper the first time builds it, so on a collapsible card the first
            // header click inflates the content and calls presenter.onRetry.
            if (animationHelper.isExpanded()) {
                presenter.hideLoading()
            } else {
                presenter.updateIdleState(dashboardCard.isLoaded(), forceServerFailureDS)
            }
        }
    }

    // ============================================================
    // Lifecycle Hooks
    // ============================================================

    override fun onBeforeContentInit() {
        // With no header binding, both the arrow icon and the stub inflate listener are skipped.
        headerBinding?.apply {
            cardArrow.setImageDrawable(
                ContextColors.getDrawable(
                    context,
                    IconIds.chevronDown
                )
            )

            // activityLevelBinding is set only here, so showActivityIcon and hideActivityIcon do
            // nothing until this stub has been inflated.
            stubImportHeaderImage.setOnInflateListener { _, inflated ->
                activityLevelBinding = ActivityBarsChart.bind(inflated)
            }
        }
        mainHeaderLayer?.background = null
        // Only a collapsible card that has a main header layer gets the header click listener.
        attachCollapseListener()
    }

    override fun onCardPaused() {
        super.onCardPaused()
        // presenter is reached with a safe call here and in onAfterRefresh, so nothing is passed
        // on while it is null.
        presenter?.onNoData()
    }

    override fun onAfterRefresh() {
        super.onAfterRefresh()
        presenter?.onSummaryReady()
    }

    // ============================================================
    // Content Attachment
    // ============================================================

    /**
     * If collapsible → no content inflated initially
     * If not → attach content immediately
     */
    override fun attachContentView(): View? {
        return if (isHeaderCollapsible()) {
            null
        } else {
            inflateCardView()
        }
    }

    override fun bindContent(contentView: View) {
        // View already created and bound in inflateCardView()
    }

    /**
     * Builds the content, wires every control to the presenter and records the result in binding.
     * It is called from attachContentView for non-collapsible cards and from createAnimationHelper
     * for collapsible ones. It also marks this card's tab as closed first.
     */
    private fun inflateCardView(): View {
        tabFooterHelper.setTabOpen(CardDailySummaryLayout::class.java, false)

        // attachToParent is false, so the root is added by hand to the stub's fragment container
        // below instead of to this layout.
        val binding = DailySummaryCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        // Like the expand button, each click reads forceServerFailureDS again.
        binding.previousDayImage.setOnClickListener {
            presenter.showServerError(forceServerFailureDS)
        }

        // Gives the previous-day image an accessibility action with the rewind description, to go
        // with its click listener.
        binding.previousDayImage.addAccessibilityAction(
            getStringRes(R2.StringResources.accessibility_daily_summary_rewind_action_description)
        )

        binding.summaryLayout.replayContainer.addAccessibilityAction(
            getStringRes(R2.StringResources.accessibility_action_description)
        )
        binding.summaryLayout.replayButton.setOnClickListener {
            presenter.onDialogDismissed()
        }

        binding.summaryLayout.getMoreLink.setOnClickListener {
            presenter.onLoadCancelled()
        }

        binding.summaryLayout.downloadContainer.addAccessibilityAction(
            getStringRes(R2.StringResources.accessibility_action_description)
        )
        binding.summaryLayout.downloadButton.setOnClickListener {
            presenter.showLoading()
        }

        binding.summaryLayout.shareContainer.addAccessibilityAction(
            getStringRes(R2.StringResources.accessibility_action_description)
        )
        binding.summaryLayout.shareButton.setOnClickListener {
            presenter.refreshSummary()
        }

        // If any part of the stub chain is null, the root is not added to any parent but is still
        // stored and returned.
        dashboardCardStubBinding?.cardFragmentParentContainer?.cardFragmentContainer?.addView(binding.root)

        // All later view callbacks read this field, so it is stored only after every listener is
        // in place.
        this.binding = binding
        return binding.root
    }

    // ============================================================
    // Animation Helper
    // ============================================================

    private val animationHelper: ViewExpander by lazy {
        // For a collapsible card this call inflates the content, so the presenter is notified only
        // after the content exists.
        val helper = createAnimationHelper()
        // A collapsible card lets the presenter know its content is now in place
        if (isHeaderCollapsible()) {
            presenter.onRetry()
        }
        helper
    }

    /**
     * A collapsible card gets newly inflated content and uses the main header as the toggle.
     * Otherwise the helper wraps the binding root that attachContentView already made, with
     * rootView as the toggle. That binding must exist by then or the content passed is null.
     */
    open fun createAnimationHelper(): ViewExpander {
        if (isHeaderCollapsible()) {
            return buildAnimationHelper(inflateCardView(), mainHeaderLayer)
        }
        return buildAnimationHelper(binding?.root, rootView)
    }

    /**
     * Passes the header arrow as the third argument, so the arrow takes part in the same expander
     * as the content.
     */
    private fun buildAnimationHelper(content: View?, toggle: View?): ViewExpander =
        ViewExpander(
            content,
            toggle,
            headerBinding?.cardArrow,
            null
        ).apply {

            // When an expand animation ends, presenter.onPlayListEmpty is called.
            setExpandListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    presenter.onPlayListEmpty()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            // When a collapse animation ends, presenter.onServerError is called.
            setCollapseListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    presenter.onServerError()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

    private fun attachCollapseListener() {
        if (isHeaderCollapsible()) {
            // Without a main header layer no listener is attached and no error is raised.
            val headerView = mainHeaderLayer ?: return
            setCollapseExpandClickListener(headerView)
        }
    }

    // ============================================================
    //  Presenter
    // ============================================================

    override fun createPresenter(): CardDailySummaryPresenter =
        dashboardCard.createPresenter(alarmApplication)

    // -------------------------
    // Binding-Based UI
    // -------------------------
    private var binding: DailySummaryCardBinding? = null
    /**
     * Binding for the header image stub. It is null until the stub inflates.
     */
    private var activityLevelBinding: ActivityBarsChart? = null
    /**
     * Kept for the card's lifetime and read only through forceServerFailureDS, so every read of
     * that property shares this one flag.
     */
    private val serverFailureToggle = ToggleFlag()

    /**
     * True only if the card toggle says the card is available and toggle() returns true. The &&
     * short-circuits, so an unavailable card never touches the flag. For example, a null
     * getDashboardToggles() makes `null == true` false and returns false right away.
     */
    private val forceServerFailureDS: Boolean
        get() {
            val cardAvailable = dashboardCard.getDashboardToggles()
                ?.isCardAvailable(dashboardCard.getToggleKey()) == true

            return cardAvailable && serverFailureToggle.toggle()
        }

    // -------------------------
    // Visibility / Activity Level
    // -------------------------

    override fun setPlayerOverlayVisibility(visibility: Int) {
        binding?.scrubber?.setVisibility(visibility)
    }

    /**
     * The download and share containers always change together, driven by the one flag.
     */
    override fun setDownloadShareVisible(isVisible: Boolean) {
        binding?.summaryLayout?.let { buttonsBinding ->
            buttonsBinding.downloadContainer.setVisibility(
                if (isVisible) View.VISIBLE
                else View.GONE
            )
            buttonsBinding.shareContainer.setVisibility(
                if (isVisible) View.VISIBLE
                else View.GONE
            )
        }
    }

    override fun setPlayerVisibility(visibility: Int) {
        binding?.player?.setVisibility(visibility)
    }

    override fun setSkipVisible(isVisible: Boolean) {
        binding?.summaryLayout?.getMoreLink?.visibility =
            if (isVisible) View.VISIBLE
            else View.GONE
    }

    override fun hideActivityIcon() {
        activityLevelBinding?.cardHeaderInnerImage?.visibility = View.GONE
    }

    override fun showActivityIcon(resId: Int) {
        // Passes a null ImageView when the stub hasn't inflated, and the helper then skips
        // loading.
        setActivityLevelIcon(resId, activityLevelBinding?.cardHeaderInnerImage)
    }

    private fun setActivityLevelIcon(
        activityDrawable: Int,
        activityLevelImageView: ImageView?
    ) {
        // Loads the resource as a GIF through Glide with the request bound to the view, skips disk
        // caching and hands the result to AnimatedImageTarget so it plays through once.
        activityLevelImageView?.let {
            Glide.with(it)
                .asGif()
                .load(activityDrawable)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(AnimatedImageTarget(it))
        }
    }

    // -------------------------
    // Loading / Progress
    // -------------------------

    override fun hideProgress() {
        // Only the error text is hidden here. The progress bar is hidden by hideLoader.
        binding?.errorText?.visibility = View.GONE
    }

    override fun showLoader() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    /**
     * Only the header arrow is made visible, and hideCardContainer reverses just that.
     */
    override fun showCardContainer() {
        headerBinding?.cardArrow?.visibility = View.VISIBLE
    }

    open fun hideCardContainer() {
        headerBinding?.cardArrow?.visibility = View.GONE
    }

    override fun hideLoader() {
        binding?.progressBar?.visibility = View.GONE
    }

    // -------------------------
    // Dialog / Navigation
    // -------------------------

    override fun showBetterDialog(message: String) {
        showDialog(MakeDailySummaryBetterDialogFragment.newInstance(message))
    }

    override fun requestDownloadPermission() {
        // Download and share ask for the same permission, so the request codes 1001 and 1002 are
        // what tell the two results apart.
        requestPermission(
            1001,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun requestSharePermission() {
        requestPermission(
            1002,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Makes the header not clickable and hides the activity icon. Content views are set INVISIBLE
     * rather than GONE, so they keep their space around the visible error text.
     */
    override fun setupErrorViewState() {
        mainHeaderLayer?.isClickable = false
        activityLevelBinding?.cardHeaderInnerImage?.visibility = View.GONE
        binding?.let { bind ->
            bind.previousDayCard.visibility = View.INVISIBLE
            bind.errorText.visibility = View.VISIBLE
            bind.progressBar.visibility = View.INVISIBLE
            bind.player.visibility = View.INVISIBLE
            bind.scrubber.visibility = View.INVISIBLE
            bind.summaryLayout.content.visibility = View.INVISIBLE
        }
    }

    override fun refreshContent() {
        super.refreshContent()

        // Runs after the base refresh has finished.
        presenter.onSummaryDisplayed()
    }

    override fun initDsPlayer(
        dsManager: DSManager,
        json: String?,
        initListener: () -> Unit
    ) {
        // If the content isn't inflated, neither the manager nor initListener is called.
        binding?.let { bind ->
            val dsBundle = Bundle()
            // Passed to the manager in the bundle with the value true.
            dsBundle.putBoolean("VIDEO_CLIP_PREFETCH", true)
            // The presenter is passed in both listener positions, so it gets both kinds of
            // callbacks from the manager.
            dsManager.initialize(
                json,
                bind.player,
                bind.scrubber,
                presenter,
                presenter,
                dsBundle
            )
            initListener.invoke()
        }
    }

    /**
     * Greys the controls to half alpha, shows the scrubber overlay and swaps the share icon for a
     * spinner. enableDsControls undoes each of these and sets icn_share again.
     */
    override fun disableDsControls() {
        binding?.let { bind ->
            bind.previousDayImage.isEnabled = false
            bind.previousDayImage.alpha = 0.5f
            bind.scrubber.alpha = 0.5f
            bind.scrubberOverlay.visibility = View.VISIBLE

            bind.summaryLayout.let { btn ->
                btn.downloadButton.isEnabled = false
                btn.shareButton.isEnabled = false
                btn.replayButton.isEnabled = false
                btn.downloadButton.alpha = 0.5f
                btn.shareButton.alpha = 0.5f
                btn.replayButton.alpha = 0.5f
                btn.sharingProgressBar.visibility = View.VISIBLE
                btn.shareButton.setImageDrawable(null)
            }
        }
    }

    override fun enableDsControls() {
        binding?.let { bind ->
            bind.previousDayImage.isEnabled = true
            bind.previousDayImage.alpha = 1.0f
            bind.scrubber.alpha = 1.0f
            bind.scrubberOverlay.visibility = View.GONE

            bind.summaryLayout.let { btn ->
                btn.downloadButton.isEnabled = true
                btn.shareButton.isEnabled = true
                btn.replayButton.isEnabled = true
                btn.downloadButton.alpha = 1.0f
                btn.shareButton.alpha = 1.0f
                btn.replayButton.alpha = 1.0f
                btn.sharingProgressBar.visibility = View.GONE
                btn.shareButton.setImageResource(R2.DrawableResources.icn_share)
            }
        }
    }

    override fun showDsRetry() {
        binding?.let { bind ->
            bind.previousDayImage.visibility = View.GONE
            bind.previousDayLoading.visibility = View.VISIBLE
        }
    }

    override fun adjustDsLayoutForOrientation() {
        // Caps height at 80% of the display height in pixels. For example, 2000 px gives (2000 *
        // 0.8).toInt() = 1600.
        val screenHeight =
            (getResources().getDisplayMetrics().heightPixels * 0.8).toInt()
        // Masking screenLayout leaves only the size bucket, so the comparison below matches XLARGE
        // exactly.
        val screenSize = (context.getResources().getConfiguration().screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK)

        val dsparams = binding?.player?.layoutParams
        val pl = dsparams as ConstraintLayout.LayoutParams

        // Applies only in landscape on screens below XLARGE. It sets a 2:1 player ratio and caps
        // both the player and the summary content at screenHeight. In other cases the existing
        // layout params are left unchanged.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && screenSize != Configuration.SCREENLAYOUT_SIZE_XLARGE) { //if in landscape
            pl.dimensionRatio = "2:1"
            pl.matchConstraintMaxHeight = screenHeight

            val llLandscape = binding?.summaryLayout?.content?.layoutParams
            val llLan = llLandscape as ConstraintLayout.LayoutParams

            llLan.matchConstraintMaxHeight = screenHeight
        }
    }

    override fun showDsContent() {
        binding?.let { bind ->
            bind.previousDayImage.visibility = View.VISIBLE
            bind.previousDayLoading.visibility = View.GONE
        }
    }

    override fun shareHighlights(accessUrl: String, header: String) {
        // The shared text is the header, a newline, then the URL. The header is also sent as the
        // subject.
        val intent = createShareTextIntent(header + "\n" + accessUrl)
        intent.putExtra("android.intent.extra.SUBJECT", header)
        activity.startActivity(
            Intent.createChooser(
                intent,
                getStringRes(R2.StringResources.highlights_share_highlights)
            )
        )
    }

    // -------------------------
    // Visibility Helpers
    // -------------------------

    override fun setCardVisible2(show: Boolean) {

        // The tab state is written only when it differs from show.
        if (tabFooterHelper.isTabShown(CardDailySummaryLayout::class.java) != show) {
            tabFooterHelper.setTabOpen(
                CardDailySummaryLayout::class.java,
                show
            )
        }

        // Calls expand() whenever the expanded state differs from show, whichever way show points.
        // The first read here can also create the helper and inflate the content.
        if (animationHelper.isExpanded() != show) {
            animationHelper.expand()
        }
    }

    override fun setDSButtonsClickable(clickable: Boolean) {
        binding?.summaryLayout?.let { btnLayout ->
            btnLayout.replayButton.isEnabled = clickable
            btnLayout.getMoreLink.isEnabled = clickable
            btnLayout.downloadButton.isEnabled = clickable
            btnLayout.shareButton.isEnabled = clickable

            // Labels dim along with their buttons. getMoreLink is dimmed by itself because it has
            // no label.
            val alpha = if (clickable) 1.0f else 0.5f
            btnLayout.replayButton.alpha = alpha
            btnLayout.replayLabel.alpha = alpha
            btnLayout.getMoreLink.alpha = alpha
            btnLayout.downloadButton.alpha = alpha
            btnLayout.downloadLabel.alpha = alpha
            btnLayout.shareButton.alpha = alpha
            btnLayout.shareLabel.alpha = alpha
        }
    }

    override fun setMainHeaderClickable(clickable: Boolean) {
        mainHeaderLayer?.isClickable = clickable
    }

    override fun setDSPlayerClickable(clickable: Boolean) {
        binding?.player?.setClickable(clickable)
    }

    override fun setPreviousDayClickable(clickable: Boolean) {
        binding?.previousDayImage?.isClickable = clickable
    }

    override fun refresh() {
        notifyFragmentHost()
    }

    /**
     * Always reports data, whatever the presenter has loaded.
     */
    override fun hasData(): Boolean = true

    override fun refreshCard() {
        super.refreshCard()

        // After the base refresh, asks the presenter to load, passing whether the card's cache is
        // still valid along with a new incremental metric bundle.
        presenter.loadSummary(dashboardCard.isCacheValid(), createIncrementalMetricBundle())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Clears the card definition's delegate once this view leaves the window.
        dashboardCard.clearDelegate()
    }

    override fun handleExtraData(extraData: Bundle) {
        // Extra data is used only to restore the incremental metric.
        restoreIncrementalMetric(extraData)
    }

    override fun updateKeepScreenOn(keepScreenOn: Boolean) {
        // Delegates to setFragmentTracked with the keepScreenOn value.
        setFragmentTracked(keepScreenOn)
    }

    override fun showDsDetails() {
        binding?.previousDayCard?.visibility = View.VISIBLE
    }

    override fun hideDsDetails() {
        binding?.previousDayCard?.visibility = View.GONE
    }

    override fun showErrorPlaceholder() {
        // Making the stub visible inflates it the first time. That runs the listener from
        // onBeforeContentInit, so activityLevelBinding is set before the next line reads it.
        headerBinding?.stubImportHeaderImage?.visibility = View.VISIBLE
        activityLevelBinding?.cardHeaderInnerImage?.visibility = View.VISIBLE
    }

    override fun setHeaderVisibility(visibility: Int) {
        binding?.summaryLayout?.content?.visibility = visibility
    }

    // ============================================================
    // Glide Target
    // ============================================================
    private class AnimatedImageTarget(private val imageView: ImageView) :
        CustomTarget<GifDrawable>() {
        /**
         * Sets the drawable on the image, limits it to one loop and starts it.
         */
        override fun onResourceReady(
            resource: GifDrawable,
            transition: Transition<in GifDrawable>?
        ) {
            imageView.setImageDrawable(resource)
            resource.setLoopCount(1)
            resource.start()
        }

        /**
         * The image keeps its drawable when the load is cleared, because nothing is reset here.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
