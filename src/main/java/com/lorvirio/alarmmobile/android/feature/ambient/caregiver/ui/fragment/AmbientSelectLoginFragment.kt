/*
 * Lets the user pick one of their eligible logins or create a new one, and forwards row taps and
 * the action button to the presenter, which answers through the view methods here. The binding
 * lives from onCreateView to onDestroyView and is reached through safe calls, so view calls
 * outside that span do nothing. Within one view the adapter is updated by diffing and not
 * replaced. Both navigation methods open the add-login-info screen with different profile add
 * types.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.AmbientSelectLoginBinding
import app.caregiver.TalsaRenParticipantsApi
import app.ambient4.ProfileAddType
import app.resources2.StringResources
import ambient.ui.LoginSelectAdapter
import garnenia.CaregiverParticipantDiffCallback
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientSelectLoginPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientSelectLoginPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientSelectLoginView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.EligibleTalsaRenParticipantLoginItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class AmbientSelectLoginFragment :
    AlarmMvpFragment<TalsaRenParticipantsApi, AmbientSelectLoginView, AmbientSelectLoginPresenter>(),
    AmbientSelectLoginView {

    private var binding: AmbientSelectLoginBinding? = null
    /**
     * Assigned in onCreateView, so showEligibleLogins and showSelectedLogin throw if they are
     * called before the first view is created.
     */
    private lateinit var existingLoginsRecyclerViewAdapter: LoginSelectAdapter

    override fun createPresenter(): AmbientSelectLoginPresenter = AmbientSelectLoginPresenterImpl(appComponent)

    override fun getTitleId(): Int = StringResources.ambient_select_login

    override fun isTransitionEnabled(): Boolean = true

    override fun consumesBackPress(): Boolean {
        dismissDialogs()
        return false
    }

    override fun isCompactLayout(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AmbientSelectLoginBinding.inflate(LayoutInflater.from(requireContext()), container, false)

        binding?.existingLoginsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // Each view creation makes a new adapter, which replaces the one from any earlier
            // view.
            adapter = LoginSelectAdapter(presenter).also {
                existingLoginsRecyclerViewAdapter = it
            }
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        setStatusVisible(true)
        // Set again on every start, so it replaces any earlier listener on the same item.
        actionBarItem.setOnClickListener {
            clearFilters()
        }
    }

    override fun navigateToNewUserProfile() {
        AmbientCareGiverAddLoginInfoFragment.newInstanceForProfile(ProfileAddType.ADD_NEW_USER_PROFILE).let {
            openFragment(it, true)
        }
    }

    override fun showEligibleLogins(
        eligibleGartaNiaLoginItems: List<EligibleTalsaRenParticipantLoginItem>,
        selectedLoginName: String?
    ) {
        updateDrawerState()
        binding?.noEligibleLoginsErrorMessage?.visibility = View.GONE
        // The selection is stored before the diff is dispatched so that rows rebound by the update
        // see it; rows the diff leaves unchanged are not rebound.
        existingLoginsRecyclerViewAdapter.selectedLoginName = selectedLoginName
        // The old items come from the adapter, and the new list must be swapped in before dispatch
        // so that notified positions match it.
        DiffUtil.calculateDiff(CaregiverParticipantDiffCallback(existingLoginsRecyclerViewAdapter.items, eligibleGartaNiaLoginItems)).let {
            existingLoginsRecyclerViewAdapter.items = eligibleGartaNiaLoginItems
            it.dispatchUpdatesTo(existingLoginsRecyclerViewAdapter)
        }
    }
    override fun showSelectedLogin(selectedLoginName: String?) {
        // A null name leaves the current selection as it is.
        selectedLoginName?.let { existingLoginsRecyclerViewAdapter.selectLogin(it) }
    }

    override fun showNextButton() {
        // Makes the button opaque and clickable; this and the create-login variant share the same
        // presenter call, so the presenter decides what proceeding means.
        binding?.actionButton?.apply {
            alpha = 1f
            isClickable = true
            text = getString(StringResources.ambient_next)
            setOnClickListener {
                presenter.proceedWithLogin()
            }
        }
    }

    override fun showNoEligibleLogins() {
        updateDrawerState()
        binding?.apply {
            // Shown here and hidden again by showEligibleLogins, so these two calls switch the
            // error message.
            noEligibleLoginsErrorMessage.visibility = View.VISIBLE
            actionButton.apply {
                alpha = 1f
                isClickable = true
                text = getString(StringResources.ambient_create_new_login)
                setOnClickListener {
                    presenter.proceedWithLogin()
                }
            }
        }
    }

    override fun navigateToAddLoginInfo(loginId: String, loginEmail: String) {
        // Passes the chosen login's id and email with ADD_EXISTING_PROFILE, whereas
        // navigateToNewUserProfile passes only ADD_NEW_USER_PROFILE.
        AmbientCareGiverAddLoginInfoFragment.newInstance(loginId, loginEmail, ProfileAddType.ADD_EXISTING_PROFILE).let {
            openFragment(it, true)
        }
    }
}
