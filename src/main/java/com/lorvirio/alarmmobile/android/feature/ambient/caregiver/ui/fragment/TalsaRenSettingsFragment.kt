/*
 * Shows the settings screen for one care receiver, with the receiver id, name, email and a scroll
 * flag taken from the arguments that newInstance writes. When the view is created, the presenter
 * gets the raw id argument. It then drives the screen through the view methods: the toolbar title,
 * the remove button, and the child fragments for login information and, when device settings are
 * included, ambient settings. The presenter key depends on whether the id argument matches the
 * unassociated receiver in the cached participants response, so the client and participant cases
 * keep separate presenters. A removal is confirmed in a dialog, and its positive result makes the
 * presenter refresh.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import app.ui.fragmentViewBinding
import app.caregiver.GartaNiaSettingsApi
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.TalsaRenSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.TalsaRenSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.TalsaRenSettingsView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment.AmbientSettingsFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import databinding.FamilyCircleSettingsFragmentLayoutBinding
import app.ambient3.RemoveDialogContent
import app.resources2.LayoutIds
import app.resources2.StringResources
import util.getClassName

class TalsaRenSettingsFragment :
    AlarmMvpFragment<GartaNiaSettingsApi, TalsaRenSettingsView, TalsaRenSettingsPresenter>(
        LayoutIds.family_circle_settings_fragment_layout
    ),
    TalsaRenSettingsView {

    companion object {
        /**
         * Omitting gartaNiaId leaves the key out of the bundle, so gartaNiaIdArg reads -1.
         * A null userName or email is stored as null, not "".
         */
        fun newInstance(
            gartaNiaId: Int? = null,
            userName: String? = "",
            email: String? = "",
            scrollToSettings: Boolean = false
        ): TalsaRenSettingsFragment {
            val fragment = TalsaRenSettingsFragment()
            val bundle = Bundle()
            if (gartaNiaId != null) {
                bundle.putInt("CARE_RECEIVER_ID_KEY", gartaNiaId)
            }
            bundle.putString("username_key", userName)
            bundle.putString("email_key", email)
            // SCROLL_TO_BOTTOM is read in showLoginInfo and removed there once a scroll has been
            // posted.
            bundle.putBoolean("SCROLL_TO_BOTTOM", scrollToSettings)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Inner class because it needs the fragment's getString. deviceType 1 with a non-null nickname
     * gives the user settings title with that nickname, and deviceType 1 with a null nickname
     * gives the my settings title. Any other type gives the profile settings title.
     */
    inner class SettingsTitleResolver {
        fun resolveTitle(deviceType: Int, nickName: String?): String {
            return if (deviceType == 1) {
                nickName?.let {
                    getString(StringResources.family_circle_user_settings, it)
                } ?: getString(StringResources.family_circle_my_settings)
            } else {
                getString(StringResources.ambient_profile_settings)
            }
        }
    }

    private val talsaRenSettingsFragmentBinding: FamilyCircleSettingsFragmentLayoutBinding by fragmentViewBinding(FamilyCircleSettingsFragmentLayoutBinding::bind
    )

    /**
     * Both missing arguments and a missing key give -1.
     */
    private val gartaNiaIdArg get() = arguments?.getInt("CARE_RECEIVER_ID_KEY", -1) ?: -1
    /**
     * Looked up again on every read from the cached participants response. It is null when there
     * is no response or no unassociated receiver.
     */
    private val gartaNiaId
        get() = getAlarmApplication().getResponse(GetTalsaRenParticipantsResponse::class.java)
            ?.findUnassociatedGartaNia()?.gartaNiaId
    private val settingsTitleResolver = SettingsTitleResolver()

    override fun isBackArrowShown() = true

    /**
     * Uses the client key when the argument is -1 or matches the unassociated receiver. Example:
     * no id passed gives -1, which gives the client key even when gartaNiaId is null.
     */
    override fun getPresenterKey() = super.getPresenterKey() + if (gartaNiaIdArg in listOf(gartaNiaId, -1)) "CLIENT_PRESENTER_KEY" else "PARTICIPANT_PRESENTER_KEY"

    override fun isRefreshable() = true

    override fun isAutoLoadEnabled() = true

    override fun createPresenter(): TalsaRenSettingsPresenter {
        return TalsaRenSettingsPresenterImpl(getAlarmApplication())
    }

    /**
     * Clears the listener as well as hiding the button, so a hidden button cannot trigger
     * onCancel.
     */
    override fun hideRemoveButton() {
        val removeButton = talsaRenSettingsFragmentBinding.removeLogin
        removeButton.visibility = View.GONE
        removeButton.setOnClickListener(null)
    }

    /**
     * The label comes from a resource id the presenter supplies, and a click ends in
     * presenter.onCancel.
     */
    override fun showRemoveButton(removeButtonTextResId: Int) {
        val removeButton = talsaRenSettingsFragmentBinding.removeLogin
        removeButton.text = getString(removeButtonTextResId)
        removeButton.visibility = View.VISIBLE
        removeButton.setOnClickListener { onRemoveButtonClicked() }
    }

    private fun onRemoveButtonClicked() {
        presenter.onCancel()
    }

    /**
     * The raw argument is passed on, so -1 reaches the presenter when no id was given. The
     * listener set here is later replaced by showRemoveButton or cleared by hideRemoveButton.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.removeGartaNia(gartaNiaIdArg)
        talsaRenSettingsFragmentBinding.removeLogin.setOnClickListener { onRemoveClicked() }
    }

    private fun onRemoveClicked() {
        presenter.onCancel()
    }

    /**
     * The login info tag includes the receiver id, so repeated calls, such as after a refresh, add
     * that fragment only once per receiver. When includeDeviceSettings is true, the client
     * presenter key is used and the settings container is filled and shown. The scroll is posted
     * so that it runs after layout has given the profile container a height. The flag is then
     * removed so later calls do not scroll again.
     */
    override fun showLoginInfo(gartaNiaId: Int, includeDeviceSettings: Boolean) {
        val loginInformationFactory = AmbientLoginInformationFragment
        val presenterKey = if (includeDeviceSettings) "CLIENT_PRESENTER_KEY" else "PARTICIPANT_PRESENTER_KEY"
        addFragmentIfAbsent(
            loginInformationFactory.newInstance(gartaNiaId, presenterKey),
            talsaRenSettingsFragmentBinding.ambientProfileContainer.id,
            loginInformationFactory.getClassName() + gartaNiaId
        )

        if (includeDeviceSettings) {
            addFragmentIfAbsent(
                AmbientSettingsFragment(),
                talsaRenSettingsFragmentBinding.ambientSettingsFragmentContainer.id,
                AmbientSettingsFragment.getClassName()
            )
            talsaRenSettingsFragmentBinding.ambientSettingsFragmentContainer.visibility = View.VISIBLE
        }

        arguments?.let {
            if (it.getBoolean("SCROLL_TO_BOTTOM")) {
                val scrollView = talsaRenSettingsFragmentBinding.root
                scrollView.post { scrollToBottom(scrollView) }
                arguments?.remove("SCROLL_TO_BOTTOM")
            }
        }
    }

    /**
     * Scrolls down by the height of the profile container, which brings the settings section below
     * it into view.
     */
    private fun scrollToBottom(scrollView: NestedScrollView) {
        scrollView.smoothScrollTo(0, talsaRenSettingsFragmentBinding.ambientProfileContainer.height)
    }

    /**
     * The replace is committed only when no child fragment with this tag exists. An existing
     * fragment, and its state, is therefore kept.
     */
    private fun addFragmentIfAbsent(fragment: AlarmFragment, containerId: Int, tag: String) {
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
        }
    }

    /**
     * Skipped while the fragment has no context, since the resolver's getString calls need one.
     */
    override fun setSettingsTitle(deviceType: Int, nickname: String?) {
        if (getContext() != null) setToolbarTitle(settingsTitleResolver.resolveTitle(deviceType, nickname))
    }

    /**
     * true dismisses any open dialogs and false updates the drawer state. No loading indicator is
     * shown here.
     */
    override fun setLoading(showLoading: Boolean) {
        when (showLoading) {
            true -> dismissDialogs()
            false -> updateDrawerState()
        }
    }

    /**
     * Request code 11 links this dialog's result to the branch for 11 in onActivityResult.
     */
    override fun showRemoveDialog(dialogModel: RemoveDialogContent) {
        showDialog(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 11)
                .setTitleText(getString(dialogModel.titleResId))
                .setMessageResourceId(dialogModel.messageResId)
                .setPositiveButtonResourceId(StringResources.ambient_remove)
                .setNegativeButtonResourceId(StringResources.ambient_cancel)
                .build() as AlarmDialogFragmentNew
        )
    }

    /**
     * For code 11, only result 1 refreshes, and other results are dropped without reaching super.
     * Every other request code goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            11 -> {
                when (resultCode) {
                    1 -> {
                        presenter?.refreshTalsaRen()
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Only pops the back stack through popBackStackTo with argument 2.
     */
    override fun clearFilters() {
        popBackStackTo(2)
    }

    // A removed member's screens are left: back past its detail screen.
    override fun showRemoveSuccess() = clearFilters()
}
