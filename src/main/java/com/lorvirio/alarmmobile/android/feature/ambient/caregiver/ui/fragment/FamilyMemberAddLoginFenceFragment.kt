/*
 * Lets the user pick a fence for a family member's login. Arguments built by newInstance carry a
 * parcelled login model and a profile state name. Both are handed to the presenter when it is
 * created. The fragment implements its own view interface, so the presenter pushes fence rows into
 * the recycler list, enables the button and chooses where to navigate next. A button tap goes to
 * presenter.submitFence, and a fence name found in the session bundle on resume is passed back to
 * the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.ambient4.ProfileAddType
import app.caregiver.CaregiverClient
import com.lorvirio.alarmmobile.android.util.viewBinding
import androidx.core.os.BundleCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.FamilyMemberAddLoginFenceFragmentBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.FamilyMemberLoginModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.FamilyMemberAddLoginFencePresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.FamilyMemberAddLoginFencePresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.FamilyMemberAddLoginFenceView
import com.lorvirio.alarmmobile.android.feature.places.ui.AddEditFenceFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingPage
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.config.ClientConfigFactory
import ui.adapters.CompositeListAdapter

class FamilyMemberAddLoginFenceFragment : AlarmMvpFragment<CaregiverClient, FamilyMemberAddLoginFenceView, FamilyMemberAddLoginFencePresenter>(R.layout.family_member_add_login_fence_fragment), FamilyMemberAddLoginFenceView {
    private val binding by viewBinding(FamilyMemberAddLoginFenceFragmentBinding::bind)
    private var memberName = ""
    private var memberEmail = ""
    /**
     * Read once, on first use. A missing argument falls back to ADD_NEW_USER_PROFILE, while a
     * string that matches no enum name makes valueOf throw IllegalArgumentException.
     */
    private val profileState by lazy { ProfileAddType.valueOf(arguments?.getString("profile_state_enum_key") ?: "ADD_NEW_USER_PROFILE") }
    private var onboardingFlowModel = AmbientOnboardingFlowModel.Builder(alarmApplication)
        .withPage(AmbientOnboardingPage.WELCOME_FROM_CREATE_PROFILE)
        .build()

    /**
     * Re-reads the arguments bundle on each access. It is null when there are no arguments or no
     * parcel under the key, and both createPresenter and onViewCreated depend on it.
     */
    private val loginModel: FamilyMemberLoginModel?
        get() = arguments?.let { BundleCompat.getParcelable(it, "family_login_model_key", FamilyMemberLoginModel::class.java) }

    /**
     * Assigned in onViewCreated, so a call to submitFamilyFences before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var familyFencesAdapter: CompositeListAdapter

    override fun isTransitionEnabled(): Boolean = true

    override fun isBackArrowShown(): Boolean = true

    override fun isCompactLayout(): Boolean = false

    @StringRes
    override fun getTitleId(): Int = when (profileState) {
            ProfileAddType.ADD_NEW_USER_PROFILE, ProfileAddType.ADD_EXISTING_PROFILE -> R.string.ambient_new_login
            ProfileAddType.SETUP_USER_PROFILE -> R.string.ambient_create_profile
            else -> R.string.ambient_new_profile
        }

    companion object {
        /**
         * These keys must match the ones read by loginModel and profileState. The enum is stored
         * by name so that valueOf can restore it.
         */
        fun newInstance(loginModel: FamilyMemberLoginModel, profileState: ProfileAddType): FamilyMemberAddLoginFenceFragment {
            return FamilyMemberAddLoginFenceFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("family_login_model_key", loginModel)
                    putString("profile_state_enum_key", profileState.name)
                }
            }
        }
    }

    override fun onResume() {
        // A non-null name makes the presenter rename the login fence and triggers a refresh, both
        // before super.onResume runs.
        val newFenceName = sessionBundle?.getString("ADDED_FENCE_NAME")

        if (newFenceName != null) {
            presenter.renameLoginFence(newFenceName)
            dispatchRefresh()
        }

        super.onResume()
    }

    override fun createPresenter(): FamilyMemberAddLoginFencePresenterImpl {
        return FamilyMemberAddLoginFencePresenterImpl(alarmApplication, loginModel, profileState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a model, memberName stays empty and the info text below is built with an empty
        // name.
        loginModel?.let {
            memberName = it.nickname
            memberEmail = it.imeiNumber
        }
        familyFencesAdapter = ClientConfigFactory.create(true)

        binding.run {
            createLoginButton.setOnClickListener { onNextClicked(it) }
            // The button label follows the same three-way split as getTitleId, ending in Create
            // login, Next or Create profile.
            createLoginButton.text = when (profileState) {
                ProfileAddType.ADD_NEW_USER_PROFILE, ProfileAddType.ADD_EXISTING_PROFILE -> getString(R.string.ambient_create_login)
                ProfileAddType.SETUP_USER_PROFILE -> getString(R.string.ambient_next)
                else -> getString(R.string.ambient_create_profile)
            }
            locationInfoText.text = getString(R.string.ambient_select_fence_from_list, memberName)
            fencesRecyclerView.layoutManager = LinearLayoutManager(fencesRecyclerView.context)
            fencesRecyclerView.adapter = familyFencesAdapter
        }
    }

    private fun onNextClicked(v: View) {
        presenter.submitFence()
    }

    override fun submitFamilyFences(familyFenceRowList: List<Any>) {
        // Hands the adapter a new list from toList rather than the caller's list, then refreshes
        // the drawer state.
        familyFencesAdapter.submitList(familyFenceRowList.toList())
        updateDrawerState()
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        binding.createLoginButton.isEnabled = isEnabled
    }

    override fun navigateToSetupCompleted() {
        openFragment(AmbientDeviceSetupCompletedFragment(), true)
    }

    override fun navigateToInviteInfo(id: Int, emailAddress: String, nickname: String) {
        openFragment(FamilyMemberInviteInfoInfoFragment.newInstance(emailAddress, nickname, id), true)
    }

    override fun navigateToAddFence(mapCenterLat: Double, mapCenterLng: Double) {
        openFragment(AddEditFenceFragment.newInstanceAtLocation(mapCenterLat, mapCenterLng), true)
    }

    override fun dismissDialogs() {
        super.dismissDialogs()
    }

    override fun navigateToOnboardingFlow() {
        // The host flow is marked active before the onboarding fragment is built. If
        // createFragment returns null, nothing is opened but the flag stays set.
        activityHost.setFlowActive(true)
        onboardingFlowModel.createFragment(arguments)?.let { openFragment(it, true) }
    }

    override fun showFenceNotInCountry() {
        showMessage(resources.getString(R.string.ambient_fence_not_in_install_country))
    }

    override fun showFenceSavedButCannotSelect(fenceName: String) {
        // The fence name is formatted into the message string, so the user sees which fence was
        // saved.
        showMessage(resources.getString(R.string.ambient_fence_saved_but_cannot_select, fenceName))
    }
}
