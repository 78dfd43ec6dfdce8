/*
 * Builds a dialog that embeds the tile version of the Business Activity Analytics card in the
 * dialog's main content frame. The card's pager callbacks store the chosen page index and card
 * group in the nested "extra_args" bundle of the fragment arguments, so the selection is kept with
 * the dialog rather than on the card. newInstance must be used to create the dialog, because it
 * supplies the arguments that createCustomView reads.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.ui.fragment

import app.analytics5.PendoAnalytics as AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.layout.TileGarvoDorCard
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.dialog.BaseDialogFragment
import dashboard5.DashboardCard as DashboardFragmentHost
import app.ambient.data.SystemGroupStoreDelegate
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import app.rules.view.RuleGroupListener

class GarvoDorDialogFragment : BaseDialogFragment() {

    @SuppressLint("FindViewByIdDetector")
    public override fun createCustomView(args: Bundle): View {
        // The base dialog view must exist before the card can be added, because the card goes into
        // its main_content frame.
        val customView = super.createCustomView(args)
        val mainContent: ViewGroup = customView.findViewById<FrameLayout>(ViewIds.main_content)
        // A non-null listener is passed here, so TileGarvoDorCard uses it instead of the card
        // itself, and GarvoDorCard's own selection fields are not updated.
        val path =
            TileGarvoDorCard(
                createColorScheme(),
                selectedGroupId = arguments?.getInt("EXTRA_DEVICE_ID"),
                pagerPageChangedListener =
                    object : RuleGroupListener {
                        override fun onViewIndexChanged(index: Int) {
                            // Both callbacks use safe calls, so if the arguments or the
                            // "extra_args" bundle are missing, the selection is silently not
                            // stored.
                            arguments?.getBundle("extra_args")?.putInt(
                                "selectedRuleIndex",
                                index
                            )
                        }

                        override fun onCardGroupSelected(identifier: BaaCardGroupIdentifier) {
                            arguments?.getBundle("extra_args")?.putParcelable(
                                "selectedRuleIdentifier",
                                identifier
                            )
                            // Choosing a new card group resets the page index. For example, with
                            // index 3 stored, selecting group 7 stores that identifier and index
                            // 0.
                            arguments?.getBundle("extra_args")?.putInt("selectedRuleIndex", 0)
                        }
                    },
            )
        val createLayout =
            path.createLayout(
                activity as BaseAlarmFragmentActivity,
                activity as DashboardFragmentHost,
                createColorScheme(),
                SystemGroupStoreDelegate()
            )
        // The layout starts following this fragment's lifecycle before it is attached to the view
        // tree.
        createLayout.observeLifecycle(this)
        mainContent.addView(createLayout)
        return customView
    }

    override fun inflateContent(parent: ViewGroup): View {
        return layoutInflater.inflate(LayoutIds.adt_business_activity_analytics_dialog_layout, parent, false)
    }

    override fun getTitleResId(): Int {
        return StringResources.business_activity_analytics
    }

    companion object {
        fun newInstance(
            selectedGroupId: Int,
            tag: String,
            requestCode: Int,
            viewMetricLocation: String,
        ): GarvoDorDialogFragment =
            GarvoDorDialogFragment()
                .apply {
                    arguments =
                        BaseDialogFragment.createArgs(
                            selectedGroupId,
                            tag,
                            requestCode,
                            viewMetricLocation,
                        )
                }.also {
                    // Runs after apply, so one location event is recorded each time a dialog is
                    // created, whether or not it is ever shown.
                    AnalyticsTracker.trackLocationEvent("Business Activity Analytics", "Dashboard", "select_baa_tile")
                }
    }
}
