/*
 * Presents a pending care receiver invite as an MVP dialog with three buttons: resend, remove
 * profile and close. init fills the base arguments, newInstance adds the receiver's id, nickname,
 * e-mail and tag to that same bundle, and createPresenter reads the id back from it. Resend and
 * remove first copy id, nickname and e-mail into an extra_args bundle; remove then sends result 0
 * and close sends 2 at once, while resend hands off to the presenter and result 1 is sent only
 * when onInviteResent is called.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import branding.BrandingDelegate
import app.caregiver.GartaNiaStatusClient
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.ResendOrRemoveInvitePresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.ResendOrRemoveInvitePresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.ResendOrRemoveInviteView
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmMVPDialogFragment
import app.ui.binding2.AmbientCareInviteDialogBinding
import app.dialog.ButtonType
import resources.R

class ResendOrRemoveInviteDialogFragment : AlarmMVPDialogFragment<GartaNiaStatusClient, ResendOrRemoveInviteView,
        ResendOrRemoveInvitePresenter>(), ResendOrRemoveInviteView {

        /**
         * NONE thread safety means the binding is meant for the main thread; createCustomView and
         * onDialogReady share this one instance, so the text set in onDialogReady lands in the
         * view already returned.
         */
        private val binding: AmbientCareInviteDialogBinding by lazy(LazyThreadSafetyMode.NONE) {
            AmbientCareInviteDialogBinding.inflate(getLayoutInflater())
        }

    override fun getTitleResId(): Int  = 0;

    companion object Factory {
        fun newInstance(
            gartaNiaId: Int,
            nickname: String,
            email: String,
            tag: String
        ): ResendOrRemoveInviteDialogFragment {
            val fragment = ResendOrRemoveInviteDialogFragment()
            // init has already set arguments by now, so these keys join its bundle; on a null
            // bundle ?.run would skip them without error. The nickname is trimmed, so "  x " is
            // stored as "x".
            fragment.arguments?.run {
                putString("NICKNAME", nickname.trim())
                putInt("request_code", 10021)
                putString("tag", tag)
                putInt("CARE_RECEIVER_ID", gartaNiaId)
                putString("EMAIL", email)
                putBoolean("stack", true)
            }
            return fragment
        }

    }

    init {
            arguments = Bundle().apply {
                putBoolean("cancelable", true)
                putBoolean("custom_view", true)

                putInt(BaseAlarmDialogFragment.positiveButtonKey, R.string.resend_invite)
                putInt(BaseAlarmDialogFragment.negativeButtonKey, R.string.ambient_remove_profile)
                putInt(BaseAlarmDialogFragment.neutralButtonKey, R.string.close)

                putInt("title_resource_id", R.string.resend_invite_dialog_title)
            }
        }
    override fun onInviteResent() {
        // Result 1 is sent from here, not from the resend button, so the dialog stays open after a
        // resend press until onInviteResent is called.
        sendResultAndDismiss(1)
    }

    override fun onDialogReady(dialog: Dialog) {
        val nickName = arguments?.getString("NICKNAME") ?:""
        binding.run {

            text.setText(getString(R.string.resend_invite_dialog_message, nickName))
        }
        super.onDialogReady(dialog)
    }

    override fun createCustomView(args: Bundle): View {
            super.createCustomView(args);

            return binding.root
        }

        override fun applyButtons(args: Bundle?, builderIn: MaterialDialog.Builder?) {
            // Button texts are applied only when both values are non-null, while the callbacks
            // below are set on any non-null builder.
            if (args != null && builderIn != null) ButtonType.applyButtons(args, builderIn)
            builderIn?.onPositive(MaterialDialog.SingleButtonCallback(this::onResendConfirmed))
            builderIn?.onNegative(MaterialDialog.SingleButtonCallback(this::onRemoveConfirmed))
            builderIn?.onNeutral(MaterialDialog.SingleButtonCallback(this::onCancelClicked))
            // requireContext throws IllegalStateException if the fragment is not attached.
            builderIn?.positiveColor(BrandingDelegate().getActionColor(requireContext()))
            // With autoDismiss off, pressing a button does not close the dialog; each callback
            // dismisses through sendResultAndDismiss, or, for resend, leaves that to
            // onInviteResent.
            builderIn?.autoDismiss(false)
        }

        private fun onResendConfirmed(
            dialog: MaterialDialog,
            action: DialogAction
        ) {
            updateInviteArgs()
            presenter.onResendClicked()
        }

        private fun onRemoveConfirmed(
            dialog: MaterialDialog,
            action: DialogAction
        ) {
            updateInviteArgs()
            sendResultAndDismiss(0)
        }

        private fun onCancelClicked(
            dialog: MaterialDialog,
            action: DialogAction
        ) {
            sendResultAndDismiss(2)
        }


        // Copies the care receiver's id, nickname and e-mail into the extra args bundle.
        private fun updateInviteArgs() {
            arguments?.let {
                val gartaNiaId = it.getInt("CARE_RECEIVER_ID",0)
                // An existing extra_args bundle is updated in place; a new one is made only when
                // none is there.
                val extraArgs = this.arguments?.getBundle("extra_args") ?: Bundle()
                extraArgs.putInt("CARE_RECEIVER_ID", gartaNiaId)
                extraArgs.putString("NICKNAME", arguments?.getString("NICKNAME", ""))
                extraArgs.putString("EMAIL", arguments?.getString("EMAIL", ""))
                extraArgs.putInt("CARE_RECEIVER_ID", gartaNiaId)
                arguments?.putBundle("extra_args", extraArgs)
            }
        }

        override fun createPresenter(): ResendOrRemoveInvitePresenterImpl {
        // -1 comes only from a null arguments bundle; a bundle without the key yields getInt's
        // default of 0.
        val gartaNiaId = arguments?.getInt("CARE_RECEIVER_ID") ?: -1;

        return ResendOrRemoveInvitePresenterImpl(alarmApplication, gartaNiaId = gartaNiaId)
    }

        override fun applyTitle(args: Bundle?, builder: MaterialDialog.Builder?) {
            super.applyTitle(args, builder)
            builder?.titleGravity(GravityEnum.CENTER)
        }

        override fun inflateContent(parent: ViewGroup): View {
            return layoutInflater.inflate(R.layout.ambient_care_receiver_invite_dialog_layout, parent, false);
        }

    }
