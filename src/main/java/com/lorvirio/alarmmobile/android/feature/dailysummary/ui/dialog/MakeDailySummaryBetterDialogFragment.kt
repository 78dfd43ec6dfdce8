/*
 * Shows a cancelable dialog with a custom body layout and a button that leads to the video
 * recording rules. The constructor fills the arguments bundle with button labels, title and flags;
 * newInstance adds the body text to that bundle, and onDialogReady reads it back into the inflated
 * text view. The presenter, built from the colour scheme, can call showVideoRules to push a web
 * view screen onto the hosting activity.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.MakeDailySummaryBetterPresenter
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.MakeDailySummaryBetterPresenterImpl
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import app.dialog.ButtonType
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmMVPDialogFragment
import commonres.CommonStrings
import app.controller.LoginCommandHandler
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import app.screen2.ScreenId

class MakeDailySummaryBetterDialogFragment :
    AlarmMVPDialogFragment<LoginCommandHandler, MakeDailySummaryBetterDialogView, MakeDailySummaryBetterPresenter>(), MakeDailySummaryBetterDialogView {

    /**
     * Setting arguments at construction means the bundle already exists when newInstance adds the
     * body message.
     */
    init {
        val args = Bundle()
        args.putInt(ButtonType.POSITIVE_BUTTON.resourceIdKey, StringResources.video_settings_recording_rules)
        args.putInt(ButtonType.NEGATIVE_BUTTON.resourceIdKey, CommonStrings.generic_dialog_cancel)
        args.putBoolean("custom_view", true)
        args.putBoolean("cancelable", true)
        args.putInt("title_resource_id", StringResources.daily_summary)

        arguments = args
    }

    override fun getTitleResId() = 0

    override fun onDialogReady(dialog: Dialog) {
        super.onDialogReady(dialog)
        val message = dialog.findViewById<AlarmTextView>(ViewIds.get_more_out_of_highlights)
        // A missing BODY_MESSAGE key yields an empty string; the safe calls leave the text
        // untouched if the view or arguments are absent.
        message?.text = this.arguments?.getString("BODY_MESSAGE", "")
    }

    override fun onPositiveButton() {
        presenter.onCancelClicked()

    }

    override fun inflateContent(parent: ViewGroup): View {
        // Passing false for attachToRoot lets the dialog attach the view itself, with parent only
        // supplying layout params.
        return layoutInflater.inflate(LayoutIds.make_highlights_better_layout, parent, false)
    }

    override fun showVideoRules() {
        // Does nothing while detached; the cast throws if the host is not a
        // BaseAlarmFragmentActivity.
        activity?.let {
            (it as BaseAlarmFragmentActivity).showFragment(EmberWebViewFragment.newInstance(ScreenId.VIDEO_RULES, StringResources.video_settings_recording_rules, true, false, true), true, true)
        }
    }

    companion object Factory {
        fun newInstance(message: String): MakeDailySummaryBetterDialogFragment {
            val fragment = MakeDailySummaryBetterDialogFragment()
            // If arguments is null the message is dropped and the body stays empty.
            fragment.arguments?.putString("BODY_MESSAGE", message)
            return fragment
        }
    }

    override fun createPresenter(): MakeDailySummaryBetterPresenter {
        return MakeDailySummaryBetterPresenterImpl(createColorScheme())
    }
}
