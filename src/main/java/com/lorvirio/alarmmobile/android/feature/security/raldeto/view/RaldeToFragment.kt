/*
 * Fragment that shows two fixed rule cards (wake-up and goodnight) above a recycler list of
 * further rules, plus a toolbar add button. It forwards every tap, switch toggle, menu event and
 * dialog result to the presenter. The presenter drives the display back through the RaldeToView
 * methods. onViewCreated sets up the list, then calls onViewReady. The adapter and the add menu
 * item are created lazily and cached in fields so that later presenter calls can update them in
 * place. The delete flow is a round trip: showDeleteRuleDialog stores the rule id in the dialog,
 * and onDialogResult reads it back and reports the confirmed delete.
 */
package com.lorvirio.alarmmobile.android.feature.security.raldeto.view

import app.raldeto.adapter.RaldeToRuleAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvirio.alarmmobile.android.feature.security.raldeto.businessobjects.RaldeToRuleItem
import com.lorvirio.alarmmobile.android.feature.security.raldeto.presenter.RaldeToPresenter
import com.lorvirio.alarmmobile.android.feature.security.raldeto.presenter.RaldeToPresenterImpl
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import app.ui.binding2.RuleCardBinding2
import app.ui.binding2.RaldeToRulesBinding
import app.events.model.IconIds
import palette.TextColorPalette
import app.res.ColorRes
import app.res.StringRes
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.screen2.ScreenId
import app.raldeto.RaldeToRuleApi
import app.ui.ViewUtils
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.util4.ColorUtils

class RaldeToFragment :
    AlarmMvpFragment<RaldeToRuleApi, RaldeToView, RaldeToPresenter>(LayoutIds.smart_arming_fragment),
    RaldeToView {

    private val binding by viewBinding(RaldeToRulesBinding::bind)
    /**
     * Null until the first showRules call, and cleared in onDestroyView, so that a recreated view
     * gets a new adapter attached to its new recycler instead of updates going to one bound to the
     * old view.
     */
    private var ruleAdapter: RaldeToRuleAdapter? = null
    /**
     * Set in inflateMenu. Until then, setAddMenuItemEnabled and setAddMenuItemVisible do nothing
     * because of the safe calls.
     */
    private var addMenuItem: MenuItem? = null

    override fun isTransitionEnabled(): Boolean = true
    override fun isBackArrowShown(): Boolean = true
    override fun isSwipeRefreshEnabled(): Boolean = true
    override fun isCompactLayout(): Boolean = false

    override fun getRefreshLayout(): SwipeRefreshLayout = binding.refreshLayout

    /**
     * Uses the title passed to newInstance, and falls back to the default screen title when the
     * fragment was created without that argument.
     */
    override fun getTitleString(): String =
        arguments?.getString("PAGE_TITLE") ?: getString(StringResources.smart_arming_title)

    /**
     * Resolves the primary and secondary theme text colors here, because the presenter is given
     * them as a palette and has no theme of its own to read.
     */
    override fun createPresenter(): RaldeToPresenter {
        val application = alarmApplication
        val primaryTextColor = getThemeColor(ColorRes.text_primary)
        val unreadTextColor = getThemeColor(ColorRes.text_secondary)
        val tabColorScheme: TextColorPalette = TextColorPalette(primaryTextColor, unreadTextColor)
        return RaldeToPresenterImpl(application, tabColorScheme)
    }

    override fun inflateMenu(toolbarMenu: Menu, inflater: MenuInflater) {
        super.inflateMenu(toolbarMenu, inflater)
        val item = addActionBarItem(
            toolbarMenu,
            10,
            StringResources.accessibility_smart_arming_add_rule_menu_item,
            IconIds.add
        )
        // The click is handled on the action view rather than through menu item selection. That is
        // also why setAddMenuItemEnabled toggles the action view and not the MenuItem.
        item.actionView?.setOnClickListener {
            presenter?.onAddRuleClicked()
        }
        addMenuItem = item
    }

    override fun addMenuItems(toolbarMenu: Menu) {
        super.addMenuItems(toolbarMenu)
        // Called after the base class has added its items, so the presenter can then set the add
        // item's enabled and visible state through the view.
        presenter?.onMenuPrepared()
    }

    override fun onRefreshComplete() {
        finishRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is installed before onViewReady, because the presenter may respond by
        // calling showRules, which attaches an adapter to this recycler.
        binding.rulesRecycler.layoutManager =
            LinearLayoutManager(alarmApplication.context)
        presenter.onViewReady()
    }

    override fun onResume() {
        super.onResume()
        // Asks the host to rebuild the options menu on every resume, which leads to onMenuPrepared
        // again so the add item reflects current state.
        activityHost.invalidateOptionsMenu()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ruleAdapter = null
    }

    override fun setRulesListVisible(isVisible: Boolean) {
        binding.rulesRecycler.isVisible = isVisible
    }

    override fun setLegacyRulesVisible(isVisible: Boolean) {
        binding.rulesScrollView.isVisible = isVisible
    }

    /**
     * A switch click listener runs after the switch has flipped, so isChecked passes the new
     * state. Tapping the card body or its button both mean select. setOnClickListener also makes a
     * view clickable again in Android, so calling this after disableRuleControls would undo that
     * call; disableRuleControls must come later to take effect.
     */
    override fun bindClickListeners() {
        with(binding) {
            wakeUpRule.switchButton.setOnClickListener {
                presenter.onWakeUpSwitchToggled(wakeUpRule.switchButton.isChecked)
            }
            wakeUpRule.switchButton.isEnabled = true
            wakeUpRule.root.setOnClickListener {
                presenter.onWakeUpRuleSelected()
            }
            wakeUpRule.button.setOnClickListener {
                presenter.onWakeUpRuleSelected()
            }

            goodnightRule.switchButton.setOnClickListener {
                presenter.onGoodnightSwitchToggled(goodnightRule.switchButton.isChecked)
            }
            goodnightRule.switchButton.isEnabled = true
            goodnightRule.root.setOnClickListener {
                presenter.onGoodnightRuleSelected()
            }
            goodnightRule.button.setOnClickListener {
                presenter.onGoodnightRuleSelected()
            }
        }
    }

    /**
     * Fills the wake-up card; showGoodnightRule differs only in the card it targets and the icon
     * tint color resource.
     */
    override fun showWakeUpRule(
        title: String,
        scheduledDescription: String,
        scheduledIconRes: Int,
        shouldShow: Boolean
    ) {
        val ruleBinding = binding.wakeUpRule
        bindScheduledRule(
            ruleBinding,
            title,
            scheduledDescription,
            scheduledIconRes,
            shouldShow,
            ColorResources.shortcut_system_disarmed
        )
    }

    override fun showGoodnightRule(
        title: String,
        scheduledDescription: String,
        scheduledIconRes: Int,
        shouldShow: Boolean
    ) {
        val ruleBinding = binding.goodnightRule
        bindScheduledRule(
            ruleBinding,
            title,
            scheduledDescription,
            scheduledIconRes,
            shouldShow,
            ColorResources.shortcut_system_armed_stay
        )
    }

    override fun setHeaderText(text: String) {
        binding.description.text = text
    }

    override fun showRules(
        raldeToRuleItems: List<RaldeToRuleItem>,
        headerText: String,
        isReadOnly: Boolean,
        isAtRuleLimit: Boolean
    ) {
        // The header always sits at adapter position 0, so rule index i is at position i + 1. For
        // example, the third rule (index 2) is position 3, which is the kind of position
        // notifyRuleChanged expects. Each row also carries the rule-limit flag.
        val items = mutableListOf<RaldeToRuleAdapter.ListItem>().apply {
            add(RaldeToRuleAdapter.ListItem.Header(headerText))
            addAll(raldeToRuleItems.map { RaldeToRuleAdapter.ListItem.RuleItem(it, isAtRuleLimit) })
        }
        // An existing adapter is updated in place. Otherwise a new one is created and attached.
        // The cast always succeeds because RaldeToPresenter extends the adapter's Listener.
        val existingAdapter = ruleAdapter
        if (existingAdapter != null) {
            existingAdapter.updateItems(items, isReadOnly)
        } else {
            ruleAdapter =
                RaldeToRuleAdapter(items, isReadOnly, presenter as RaldeToRuleAdapter.Listener)
                    .also { adapter ->
                        binding.rulesRecycler.adapter = adapter
                    }
        }
    }

    /**
     * The content description reads the switch's current checked state. For it to announce the
     * right state, the presenter has to set the checked state before calling showWakeUpRule or
     * showGoodnightRule.
     */
    private fun bindScheduledRule(
        binding: RuleCardBinding2,
        title: String,
        scheduledTime: String,
        icon: Int,
        isVisible: Boolean,
        iconTint: Int
    ) {
        binding.scheduledViewsGroup.isVisible = isVisible
        binding.ruleTitle.text = title
        binding.switchButton.text = title
        val stateString = getString(
            if (binding.switchButton.isChecked) StringResources.enabled else StringResources.disabled
        )
        binding.root.contentDescription = "$title $scheduledTime $stateString"
        binding.ruleDescription.text = scheduledTime
        binding.ruleIcon.setImageDrawable(getDrawableForTheme(icon))
        // The tint is applied after the new drawable is set, so it colors the icon just assigned.
        ColorUtils.setDrawableTint(binding.ruleIcon, getColorFromContext(requireContext(), iconTint))
    }

    override fun setAddMenuItemEnabled(enabled: Boolean) {
        addMenuItem?.actionView?.let { ViewUtils.setEnabled(it, enabled) }
    }

    override fun setAddMenuItemVisible(isVisible: Boolean) {
        addMenuItem?.isVisible = isVisible
    }

    override fun setWakeUpSwitchVisible(shouldShow: Boolean) {
        binding.wakeUpRule.switchButton.isVisible = shouldShow
    }

    override fun setWakeUpRuleChecked(shouldEnable: Boolean) {
        binding.wakeUpRule.switchButton.isChecked = shouldEnable
    }

    override fun setWakeUpViewsVisible(shouldShow: Boolean) {
        binding.wakeUpRule.ruleTitle.isVisible = shouldShow
        binding.wakeUpRule.button.isVisible = shouldShow
    }

    /**
     * Only the two fixed cards are affected; rows in the recycler list are not touched here.
     */
    override fun disableRuleControls() {
        with(binding) {
            wakeUpRule.switchButton.isEnabled = false
            wakeUpRule.root.isClickable = false
            wakeUpRule.button.isClickable = false
            goodnightRule.switchButton.isEnabled = false
            goodnightRule.root.isClickable = false
            goodnightRule.button.isClickable = false
        }
    }

    override fun setGoodnightSwitchVisible(shouldShow: Boolean) {
        binding.goodnightRule.switchButton.isVisible = shouldShow
    }

    override fun setGoodnightRuleChecked(shouldEnable: Boolean) {
        binding.goodnightRule.switchButton.isChecked = shouldEnable
    }

    override fun setGoodnightViewsVisible(shouldShow: Boolean) {
        binding.goodnightRule.ruleTitle.isVisible = shouldShow
        binding.goodnightRule.button.isVisible = shouldShow
    }

    override fun openArmEditScreen() {
        openFragment(
            EmberWebViewFragment.newInstance(
                ScreenId.SMART_ARMING_ARM_EDIT,
                StringResources.smart_arming_title,
                true,
                true,
                false
            ),
            true
        )
    }

    override fun openDisarmEditScreen() {
        openFragment(
            EmberWebViewFragment.newInstance(
                ScreenId.SMART_ARMING_DISARM_EDIT,
                StringResources.smart_arming_title,
                true,
                true,
                false
            ),
            true
        )
    }

    /**
     * The numeric rule id is passed to the web view screen as a string.
     */
    override fun openEmberRuleEdit(ruleId: Int) {
        openFragment(
            EmberWebViewFragment.newInstance(
                ScreenId.EMBER_SMART_ARMING_EDIT,
                ruleId.toString(),
                StringResources.smart_arming_title,
                true
            ),
            true
        )
    }

    override fun showDeleteRuleDialog(ruleItem: RaldeToRuleItem) {
        // Request code 101 is handled in onDialogResult
        val deleteDialog = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
            this,
            101
        )
            .setTitleResourceId(StringResources.smart_arming_delete_rule_dialog_title)
            .setMessageResourceId(StringResources.smart_arming_delete_rule_prompt)
            .setPositiveButtonResourceId(StringResources.delete)
            .setNeutralButtonResourceId(StringRes.generic_dialog_cancel)
            .setArguments(
                Bundle().apply {
                    // This id travels with the dialog and is read back in onDialogResult under the
                    // same key.
                    putInt("EXTRA_RULE_ITEM_ID", ruleItem.ruleId)
                }
            )
            .build()
        showDialog(deleteDialog)
    }

    override fun notifyRuleChanged(position: Int, ruleItem: RaldeToRuleItem) {
        // The rule item is passed as the change payload, so the adapter can rebind just that row.
        // The position must count the header row.
        ruleAdapter?.notifyItemChanged(position, ruleItem)
    }

    /**
     * The text and icon are set even when shouldShow is false, so the group shows current data
     * once it is made visible.
     */
    override fun showWakeUpSensorInfo(sensorDescription: String, sensorIconRes: Int, shouldShow: Boolean) {
        with(binding.wakeUpRule) {
            sensorBasedViewsGroup.isVisible = shouldShow
            ruleOwner.text = sensorDescription
            ruleRecipientIcon.setImageDrawable(getDrawableForTheme(sensorIconRes))
        }
    }

    override fun showGoodnightSensorInfo(sensorDescription: String, sensorIconRes: Int, shouldShow: Boolean) {
        with(binding.goodnightRule) {
            sensorBasedViewsGroup.isVisible = shouldShow
            ruleOwner.text = sensorDescription
            ruleRecipientIcon.setImageDrawable(getDrawableForTheme(sensorIconRes))
            sensorBasedViewsGroup.isVisible = shouldShow
        }
    }

    /**
     * Only the description and owner lines are recolored; the title keeps its own color.
     */
    override fun setRuleTextColor(isWakeUpRule: Boolean, color: Int) {
        with(binding) {
            val ruleBinding = if (isWakeUpRule) wakeUpRule else goodnightRule
            ruleBinding.ruleDescription.setTextColor(color)
            ruleBinding.ruleOwner.setTextColor(color)
        }
    }

    override fun displayMessage(message: String) {
        showMessage(message)
    }

    override fun showLoading() {
        setBlockingOverlay(true)
    }

    override fun hideLoading() {
        setBlockingOverlay(false)
        // Also stops the swipe-refresh spinner, so a pull-to-refresh that ends in hideLoading does
        // not leave the spinner running.
        stopRefreshing()
    }

    override fun showRuleLimitReached() {
        showMessage(getString(StringResources.smart_arming_enabled_rules_limit_reached))
    }

    companion object {
        @JvmStatic
        fun newInstance(pageTitle: String) = RaldeToFragment().apply {
            arguments = Bundle().apply {
                putString("PAGE_TITLE", pageTitle)
            }
        }
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, intent: Intent) {
        when (requestCode) {
            // Delete-rule confirmation dialog
            101 -> {
                // Only RESULT_FIRST_USER counts as confirmation; any other result, such as cancel,
                // deletes nothing. If the extra_args bundle is absent, nothing is reported. If the
                // id key is missing, Bundle.getInt yields 0.
                if (resultCode == Activity.RESULT_FIRST_USER) {
                    intent.getBundleExtra("extra_args")?.let { extras ->
                        presenter.onRuleDeleteConfirmed(extras.getInt("EXTRA_RULE_ITEM_ID"))
                    }
                }
            }
        }
        // The base class still sees every result, including the delete dialog's.
        super.onDialogResult(requestCode, resultCode, intent)
    }
}
