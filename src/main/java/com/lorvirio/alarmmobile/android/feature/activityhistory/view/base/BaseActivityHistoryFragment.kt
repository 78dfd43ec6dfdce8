/*
 * Hosts the activity history screen, delegating timeline work to a child fragment in
 * timeline_fragment_container. Permission results, activity clearing and scroll-to-top on resume
 * are all forwarded to that child. The filter control is shown either as an inline toolbar glyph
 * (showGlyph) or as an options menu item (showGlyphIcon). The menu item path depends on
 * inflateMenu having stored the menu first. Toolbar theming is deferred through a pending flag
 * when the view does not yet exist. Screen behaviour comes from argument keys for the fullscreen
 * flag, extra properties and a one-shot initial timestamp.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view.base


import com.lorvirio.alarmmobile.presentation.fragment.addMenuItemDefaultVisible
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import noise.view.TalsaRoView2
import app.controller.LoginCommandHandler
import app.resources2.LayoutIds
import app.resources2.PluralIds
import app.resources2.StringResources
import app.resources2.ViewIds
import app.ui.DarkThemeState
import app.ui.fragmentViewBinding
import app.ui.setActionDescription
import app.util2.DateTimeUtils
import app.util4.ColorUtils
import com.lorvirio.alarmmobile.android.databinding.ActivityHistoryFragmentBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryPresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryTimelineFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

/**
 * Base fragment for the activity history screen, hosting the timeline fragment and the filter toolbar.
 */
abstract class BaseActivityHistoryFragment<V : BaseActivityHistoryView, P : BaseActivityHistoryPresenter> :
    AlarmMvpFragment<LoginCommandHandler, BaseActivityHistoryView, BaseActivityHistoryPresenter>(LayoutIds.activity_history_fragment),
    TalsaRoView2,
    BaseActivityHistoryView {

    /**
     * Set in inflateMenu and cleared in onDestroyOptionsMenu; while null, showGlyphIcon and
     * onFiltersCountChanged do nothing.
     */
    private var mOptionsMenu: Menu? = null

    companion object {
        /**
         * The single filter menu item id, used both to look the item up and to create it.
         */
        private const val MENU_ITEM_ID = 0
    }

    /**
     * Set by stop() when there is no view yet, and consumed once in onViewCreated so the colours
     * are applied exactly one time per deferral.
     */
    private var mIsThemeChangePending: Boolean = false

    protected val viewBinding: ActivityHistoryFragmentBinding by fragmentViewBinding(ActivityHistoryFragmentBinding::bind)

    /**
     * Returns null until the child fragment has been added to the container.
     */
    private fun getTimelineFragment() = childFragmentManager.findFragmentById(ViewIds.timeline_fragment_container)

    /**
     * Toolbar and glyph backgrounds both use the account's text colour, while the glyph drawable
     * is tinted with the primary colour; this accesses viewBinding, so it needs an existing view.
     */
    private fun applyToolbarThemeColors() {
        val branding = getAlarmApplication().accountInfo

        viewBinding.activityHistoryTabletToolbar.setBackgroundColor(branding.getTextColor(requireContext()))

        viewBinding.activityHistoryTabletToolbarGlyph.run {
            setBackgroundColor(branding.getTextColor(context))
            ColorUtils.setDrawableTint(this, branding.getPrimaryColor(context))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is also handed to the child timeline fragment, if present, so it receives the
        // permission result too.
        getTimelineFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroyOptionsMenu() {
        mOptionsMenu?.clear()
        mOptionsMenu = null
        super.onDestroyOptionsMenu()
    }

    override fun clearActivities(clearContents: Boolean, invalidateActivityFlags: Boolean) {
        getTimelineFragment()?.run {
            // Only ActivityHistoryTimelineFragment exposes clearActivities; a child of any other
            // type is left untouched.
            if (this !is ActivityHistoryTimelineFragment) {
                return@run
            }
            this.clearActivities(clearContents, invalidateActivityFlags)
        }
    }

    override fun setContentVisible(show: Boolean) {
        viewBinding.activityHistoryViewOverlay.isVisible = show
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mIsThemeChangePending) {
            mIsThemeChangePending = false
            applyToolbarThemeColors()
        }
    }

    override fun getTitleId() = StringResources.activity_history_title

    override fun setAnimated(animate: Boolean) = Unit
    override fun clear() = Unit

    override fun setEnabled2(enabled: Boolean) = Unit

    override fun reload(forceRefresh: Boolean) {
        // Calls that go through requirePresenter use a safe call, so a null result skips the
        // presenter call.
        requirePresenter()?.refresh(forceRefresh)
    }

    override fun isTouchEnabled() = false

    protected val extraProperties: ActivityHistoryExtraProperties
        get() = arguments?.let {
            BundleCompat.getParcelable(it, "EXTRA_PROPERTIES", ActivityHistoryExtraProperties::class.java)
        } ?: ActivityHistoryExtraProperties(customerId, false, true, true, DateTimeUtils.defaultTimeZone().id)

    protected val initialTimestamp: Long?
        get() {
            // getLong yields 0 for a missing key, so only positive values count. A value is
            // removed after it is read, making it one-shot: arguments holding 5000 return 5000 on
            // the first read and null afterwards.
            return arguments?.getLong("EXTRA_INITIAL_TIMESTAMP").takeIf {
                it != null && it > 0
            }?.also {
                arguments?.remove("EXTRA_INITIAL_TIMESTAMP")
            }
        }

    override fun resume() = Unit

    override fun pause() {
        requirePresenter()?.clearCacheAndRefresh(isFullscreen)
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        (getTimelineFragment() as? BaseActivityHistoryTimelineFragment<*, *, *>)?.scrollToTop()
    }

    override fun registersWithActivity() = isFullscreen

    /**
     * The fragment is treated as fullscreen unless the arguments explicitly say false.
     */
    override fun isFullscreen(): Boolean = arguments?.getBoolean("EXTRA_IS_FULLSCREEN", true) ?: true

    override fun showGlyph(glyphId: Int) {
        // Inline-toolbar mode: stop() applies or defers the theme colours, then the toolbar is
        // shown. Tapping the glyph asks the presenter to update the filter display.
        stop()

        viewBinding.activityHistoryTabletToolbar.isVisible = true
        viewBinding.activityHistoryTabletToolbarGlyph.run {
            setImageResource(glyphId)
            setOnClickListener { requirePresenter()?.updateFilterDisplay() }
        }
    }

    override fun stop() {
        // Colors can only be applied once the view exists; otherwise they are applied in onViewCreated.
        when (view != null) {
            true -> {
                applyToolbarThemeColors()
            }
            else -> mIsThemeChangePending = true
        }
    }

    override fun isTransitionEnabled() = true

    override fun showGlyphIcon(glyphId: Int) {
        // Menu mode hides the inline toolbar; if the menu has not been inflated yet, no item is
        // added.
        viewBinding.activityHistoryTabletToolbar.isGone = true

        val optionsMenu = mOptionsMenu ?: return
        val menuItem = optionsMenu.findItem(MENU_ITEM_ID)
        // The item is created only once; later calls just swap its icon, so repeated calls never
        // add duplicate items with the same id.
        when (menuItem == null) {
            true -> {
                addMenuItemDefaultVisible(
                    optionsMenu,
                    MENU_ITEM_ID,
                    StringResources.activity_history_filters,
                    StringResources.activity_history_filters,
                    glyphId,
                    true,
                    { _ -> requirePresenter()?.updateFilterDisplay() }
                )
            }
            else -> menuItem.setIcon(glyphId)
        }
    }

    /**
     * Updates the accessibility description of the filter menu item with the number of applied filters.
     */
    override fun onFiltersCountChanged(filtersCount: Int) {
        // The quantity string selects the plural form from the count, for example the singular
        // form for 1 and the plural form for 3. Nothing happens if the item or its action view is
        // missing.
        mOptionsMenu?.findItem(MENU_ITEM_ID)?.actionView?.apply {
            contentDescription = resources.getQuantityString(
                PluralIds.activity_history_filters_applied,
                filtersCount,
                filtersCount
            )

            this.setActionDescription(getString(StringResources.activity_accessibility_filter_menu_icon_action))
        }
    }

    override fun inflateMenu(optionsMenu: Menu?, inflater: MenuInflater?) {
        // The menu is stored before notifying the presenter so that showGlyphIcon, which returns
        // early without a menu, can use it if called as a result.
        mOptionsMenu = optionsMenu
        requirePresenter()?.updateFullscreen(isFullscreen)
    }

    override fun isBackArrowShown(): Boolean {
        return !DarkThemeState.isDarkThemeActive()
    }

    override fun isCompactLayout(): Boolean {
        // Compact layout is used exactly when the fragment is embedded rather than fullscreen.
        return isFullscreen.not()
    }

    open fun requirePresenter() = presenter as? P

}
