/*
 * Shows a dialog that asks whether to resend the invite to a care receiver, with Resend and Close
 * buttons. The init block fills the arguments bundle with the dialog setup: cancelable, custom
 * view, button labels and title. newInstance then adds the nickname and id to that same bundle.
 * The Resend button calls the presenter, which is built with the care receiver id. The message
 * view comes from a binding that is inflated lazily and returned as the dialog's custom view.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.AmbientGartaNiaInviteDialogLayoutBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.client.ResendInviteClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.ResendInvitePresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.ResendInvitePresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmMVPDialogFragment
import com.lorvirio.alarmmobile.android.presenter.AlarmView
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment

class ResendInviteDialogFragment : AlarmMVPDialogFragment<ResendInviteClient, AlarmView<ResendInvitePresenter>, ResendInvitePresenter>() {

    companion object {

        /**
         * The arguments are already set by init when this runs, so the nickname and id land in
         * that bundle. The nickname is trimmed before it is stored.
         */
        fun newInstance(nickname: String, gartaNiaId: Int) = ResendInviteDialogFragment().also { fragment ->
            fragment.arguments?.apply {
                putString("NICKNAME", nickname.trim())
                putInt("CARE_RECEIVER_ID", gartaNiaId)
            }
        }

    }

    /**
     * Inflated once, on first use by setUpViews or getCustomView, so both work on the same view.
     * The NONE mode does no locking, so it must be first touched on one thread.
     */
    private val resendInviteDialogFragmentBinding: AmbientGartaNiaInviteDialogLayoutBinding by lazy(LazyThreadSafetyMode.NONE) { inflateResendInviteDialogFragmentBinding() }

    /**
     * This runs at construction, before newInstance adds its values, so later puts extend this
     * bundle rather than replace it.
     */
    init {
        val args = Bundle()
        args.putBoolean("cancelable", true)
        args.putBoolean("custom_view", true)
        args.putInt(BaseAlarmDialogFragment.POSITIVE_BUTTON_RESOURCE_ID, R.string.resend)
        args.putInt(BaseAlarmDialogFragment.NEGATIVE_BUTTON_RESOURCE_ID, R.string.close)
        args.putInt("title_resource_id", R.string.resend_invite_dialog_title)
        arguments = args
    }

    override fun initButtons(bundle: Bundle?, builder: MaterialDialog.Builder?) {
        super.initButtons(bundle, builder)
        // After the base buttons are set up, the Resend button is tinted with the branding action
        // color.
        builder?.positiveColor(alarmApplication.brandingManager.actionColor)
    }

    override fun setTitle(bundle: Bundle?, builder: MaterialDialog.Builder?) {
        super.setTitle(bundle, builder)
        builder?.titleGravity(GravityEnum.CENTER)
    }

    override fun positiveButtonClicked() {
        // The presenter is nullable here, so a click with no presenter does nothing.
        presenter?.resendButtonClicked()
    }

    override fun getTitleStringResId() = 0

    override fun createPresenter(): ResendInvitePresenterImpl {
        return ResendInvitePresenterImpl(
                alarmApplication,
                gartaNiaId = arguments?.getInt("CARE_RECEIVER_ID") ?: -1
        )
    }

    override fun setUpViews(dialog: Dialog?) {
        val nickNameText = arguments?.getString("NICKNAME") ?: ""
        // The message text is filled in before super.setUpViews runs. The nickname is passed
        // twice, once for each placeholder in the format string.
        resendInviteDialogFragmentBinding.resendInviteMessage.text =
                getString(R.string.resend_invite_dialog_message, nickNameText, nickNameText)
        super.setUpViews(dialog)
    }

    override fun getCustomView(savedInstanceState: Bundle?): View {
        // The base view is discarded, and the lazily inflated binding root is returned in its
        // place.
        super.getCustomView(savedInstanceState)
        return resendInviteDialogFragmentBinding.root
    }

    override fun getContentLayoutResource() = R.layout.ambient_care_receiver_invite_dialog_layout

    private fun inflateResendInviteDialogFragmentBinding() = AmbientGartaNiaInviteDialogLayoutBinding.inflate(layoutInflater)
}
