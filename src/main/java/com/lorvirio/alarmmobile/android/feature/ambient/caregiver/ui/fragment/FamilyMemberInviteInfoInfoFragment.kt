/*
 * Confirms that a circle invite was sent and lets the user share the invite link again or leave
 * the screen. `newInstance` stores an email, a nickname and a receiver id in the arguments, and
 * `onViewCreated` and `showShareWarning` read the first two back into the screen's text. Button
 * taps are forwarded to the presenter. The presenter answers with `shareInviteLink`, which opens a
 * share sheet, or with `showShareWarning`, which shows a dismissable dialog.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Bundle
import android.service.chooser.ChooserAction
import android.view.View
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.caregiver.FamilyMemberInviteLinkClient
import com.lorvirio.alarmmobile.android.databinding.TalsaRenTextInviteInfoFragmentBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.FamilyMemberInviteInfoPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.FamilyMemberInviteInfoPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.FamilyMemberInviteInfoView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util.ShareInviteBroadcastReceiver
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import commonresources.CommonStringResources
import app.util4.DeviceInfo
import app.intent.createShareTextIntent

class FamilyMemberInviteInfoInfoFragment : AlarmMvpFragment<FamilyMemberInviteLinkClient, FamilyMemberInviteInfoView, FamilyMemberInviteInfoPresenter>(LayoutIds.family_circle_text_invite_info_fragment), FamilyMemberInviteInfoView {

    private val ambientCareGiverInviteInfoFragmentBinding: TalsaRenTextInviteInfoFragmentBinding by viewBinding(TalsaRenTextInviteInfoFragmentBinding::bind)

    override fun shareInviteLink(inviteUrl: String) {
        // The message is formatted with the app name and the invite URL, and the welcome title is
        // added as the subject.
        val inviteMessage = getString(
            StringResources.my_circle_invite_message,
            getString(StringResources.app_name),
            inviteUrl,
        )
        val textIntent = createShareTextIntent(inviteMessage)
            .also { it.putExtra(Intent.EXTRA_SUBJECT, getString(StringResources.ambient_welcome_title)) }

        // A null title leaves the chooser with its default heading.
        val chooserIntent = Intent.createChooser(textIntent, null)
        // `ChooserAction` and custom chooser actions exist only from Android 14 (API 34). On older
        // devices the share sheet is shown without the copy-link action.
        if (DeviceInfo.isAtLeastAndroid14()) {
            chooserIntent.putExtra(
                Intent.EXTRA_CHOOSER_CUSTOM_ACTIONS,
                arrayOf(
                    ChooserAction.Builder(
                        Icon.createWithResource(requireContext(), DrawableResources.icn_link),
                        getString(StringResources.my_circle_copy_invite_link),
                        PendingIntent.getBroadcast(
                            requireContext(),
                            0,
                            Intent(requireContext(), ShareInviteBroadcastReceiver::class.java)
                                .putExtra(Intent.EXTRA_TEXT, inviteUrl),
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        ),
                    ).build(),
                ),
            )
        }
        startActivity(chooserIntent)
    }

    override fun showShareWarning() {
        // Title and message are both formatted with the nickname from the arguments. If the key is
        // missing, the value is null and a %s placeholder prints "null".
        showDialog(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this@FamilyMemberInviteInfoInfoFragment, -1)
                .setTitleText(
                    getString(
                        StringResources.my_circle_share_invite_warning_title,
                        arguments?.getString("nickname_key"),
                    ),
                )
                .setMessageString(
                    getString(
                        StringResources.my_circle_share_invite_warning_message,
                        arguments?.getString("nickname_key"),
                    ),
                )
                .setPositiveButtonResourceId(CommonStringResources.generic_dialog_dismiss).build(),
        )
    }

    override fun createPresenter(): FamilyMemberInviteInfoPresenter {
        return FamilyMemberInviteInfoPresenterImpl(alarmApplication)
    }

    override fun getTitleId(): Int {
        return StringResources.my_circle_share_invite
    }

    override fun onFragmentStarted() {
        activityHost.updateToolbar(null, true)
    }

    override fun isPanelVisible(): Boolean {
        presenter.onBackClicked()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusVisible(true)
        // The toolbar action item closes the flow through the presenter's `onCloseClicked`.
        actionBarItem.setOnClickListener { onDoneClicked(it) }
        updateDrawerState()

        val binding = ambientCareGiverInviteInfoFragmentBinding
        binding.shareInviteButton.setOnClickListener { onResendClicked(it) }

        // The dashboard button takes its text color from the account's accent color. Its tap goes
        // to `onShareClicked`, which calls `onDismissClicked`.
        binding.goToDashboardButton.apply {
            val accentColor = alarmApplication.accountInfo.getAccentColor(alarmApplication.context)
            setTextColor(accentColor)
            setOnClickListener { onShareClicked(it) }
        }

        binding.inviteSentTitle.text = getString(StringResources.my_circle_invite_sent)
        // A missing email is formatted as an empty string.
        binding.emailSentText.text = getString(
            StringResources.ambient_invite_info_email_sent,
            arguments?.getString("email_key") ?: "",
        )
    }

    private fun onDoneClicked(view: View) {
        presenter.onCloseClicked()
    }

    private fun onResendClicked(view: View) {
        // Sends -1 as the id when there are no arguments or the key is missing.
        presenter.shareInvite(arguments?.getInt("care_receiver_id_key", -1) ?: -1)
    }

    private fun onShareClicked(view: View) {
        presenter.onDismissClicked()
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun isCompactLayout(): Boolean = false

    companion object {

        /**
         * The keys written here are the ones read in `onViewCreated`, `showShareWarning` and
         * `onResendClicked`.
         */
        fun newInstance(email: String, nickname: String, gartaNiaId: Int): FamilyMemberInviteInfoInfoFragment {
            val fragment = FamilyMemberInviteInfoInfoFragment()
            val args = Bundle()
            args.putString("email_key", email)
            args.putString("nickname_key", nickname)
            args.putInt("care_receiver_id_key", gartaNiaId)
            fragment.arguments = args
            return fragment
        }
    }
}
