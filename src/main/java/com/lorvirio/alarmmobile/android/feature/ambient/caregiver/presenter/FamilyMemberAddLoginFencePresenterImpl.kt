/*
 * Drives a screen where a fence is chosen for a family member's login and then submitted with that
 * member's details. Fences and the install address are fetched through the CaregiverClient
 * component or read from responses cached on the application. A fence tap starts a country-code
 * lookup, and its callback accepts the fence only when the code equals the cached install-address
 * value; otherwise the fence is marked invalid. All selection state lives in fenceState, and each
 * change reaches the view by rebuilding the whole list in showFences.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.core2.AlarmAppContract
import app.caregiver.CaregiverClient
import app.caregiver.CaregiverClientImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.FamilyMemberLoginModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.FamilyMemberAddLoginFenceView
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.CustomerAccountInstallAddressResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetAllFencesForCustomerResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.geocode.CountryCodeProvider
import ambient.caregiver.loginbutton.AmbientModule
import ui.item.ActionItemModel
import kotlinx.coroutines.launch
import app.ambient6.CreateLoginButtonClickModel
import app.ambient6.FamilyMemberAddLoginFencePresenterState
import app.mapping2.toFamilyMember
import app.mapping2.toItemModels
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient4.ProfileAddType
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.ambient.data2.SessionManager2

class FamilyMemberAddLoginFencePresenterImpl(
    private val application: AlarmAppContract,
    private val familyMemberLoginModel: FamilyMemberLoginModel?,
    private val userProfileState: ProfileAddType,
    private val careGiverInjectorUtils: AmbientModule = AmbientModule(),
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<FamilyMemberAddLoginFenceView, CaregiverClient>(
    application, msaManager, requestProcessor
), FamilyMemberAddLoginFencePresenter {

    /**
     * Holds the accepted fence id, the pending fence awaiting a country check, the ids rejected by
     * that check, and the name given to a newly added fence; it lives only as long as this
     * presenter.
     */
    private var fenceState = FamilyMemberAddLoginFencePresenterState()

    /**
     * Built on first access, with this presenter passed in; onDestroy reads it too, so it is
     * created then if no lookup ever ran.
     */
    private val geoFenceControllerLazy = lazy {
        careGiverInjectorUtils.provideCountryCodeLookup(application, this)
    }

    private val profileRequestHandler =
        careGiverInjectorUtils.provideSessionManager(mAlarmApplication)

    private val geoFenceController: CountryCodeProvider
        get() = geoFenceControllerLazy.value

    private fun getFencesResponse(): GetAllFencesForCustomerResponse? =
        mAlarmApplication.getResponse(GetAllFencesForCustomerResponse::class.java)

    /**
     * Returns the cached installAddress string, which onCountryCodeResolved compares directly with
     * the resolved country code; null means the install address has not been loaded yet.
     */
    private fun getInstallAddressCountryCode(): String? =
        mAlarmApplication.getResponse(CustomerAccountInstallAddressResponse::class.java)?.installAddress

    /**
     * Loads the install address, then shows cached fences or fetches them; a null address response
     * ends here with nothing shown.
     */
    private suspend fun handleDoGetCustomerAccountInstallAddress() {
        model?.let {
            val response = it.getCustomerAccountInstallAddress(mAlarmApplication.customerId) ?: return
            val fencesResponse = getFencesResponse()
            if (fencesResponse != null) {
                showFences(fencesResponse)
            } else {
                handleGetAllFencesForCustomer()
            }
        }
    }

    private suspend fun handleGetAllFencesForCustomer() {
        model?.let {
            val response = it.getAllFencesForCustomer(mAlarmApplication.customerId) ?: return
            // Fences are shown only once the install address is cached, because the country check
            // depends on it; when it is missing, the install-address path in onStart shows the
            // fences after the address loads.
            getInstallAddressCountryCode() ?: return
            showFences(response)
        }
    }

    private fun onAddItemClick() {
        // Centers the add-fence screen on the entry fence, or on 0.0, 0.0 when no cached fence is
        // an entry fence or no fences are cached.
        val entryFence = getFencesResponse()?.fences?.find { fence -> fence.isEntryFence }
        (entryFence?.let { Pair(it.centerLatitude, it.centerLongitude) } ?: Pair(0.0, 0.0)).let {
            view?.navigateToAddFence(it.first, it.second)
        }
    }

    private fun onItemClicked(id: String) {
        // A fence already rejected is not checked again; tapping it only repeats the warning.
        if (fenceState.invalidFencesListId.contains(id)) {
            view?.showFenceNotInCountry()
        } else {
            // Marks the tap as pending, since selection happens only in onCountryCodeResolved; an
            // id missing from the cache is looked up at 0.0, 0.0.
            fenceState.newFenceSelected = id
            val response = getFencesResponse()
            val fenceItem =
                response?.fences?.firstOrNull { fence -> fence.fenceId.toString() == id }
            geoFenceController.requestCountryCode(
                fenceItem?.centerLatitude ?: 0.0, fenceItem?.centerLongitude ?: 0.0
            )
        }
    }

    private fun showFences(response: GetAllFencesForCustomerResponse) {

        // Transform the fence list response to Fence item
        val list = response.fences
        // Item ids are matched against the fenceState ids, which hold fenceId as a string.
        val fenceItems = list.toItemModels(this::onItemClicked)

        fenceItems.forEach { fenceItem ->
            if (fenceItem.id == fenceState.currentSelectedFenceId) {
                fenceItem.isSelected = true
            }
            if (fenceState.invalidFencesListId.contains(fenceItem.id)) {
                fenceItem.isError = true
            }
        }

        // Add fences with add new place item
        val fenceItemList =
            fenceItems + ActionItemModel(StringResources.ambient_add_new_place, onClicked = this::onAddItemClick)

        // A fence whose name matches the one passed to renameLoginFence becomes pending and is
        // checked like a tap, so a newly added fence is selected automatically once its country
        // matches.
        response.fences.find { fence -> fence.fenceName == fenceState.newFenceAddedName }
            ?.let { fence ->
                fenceState.newFenceSelected = fence.fenceId.toString()
                geoFenceController.requestCountryCode(fence.centerLatitude, fence.centerLongitude)
            }

        view?.submitFamilyFences(fenceItemList)
        // Next stays disabled until some fence has passed the country check.
        view?.setNextEnabled(fenceState.currentSelectedFenceId != null)

    }

    override fun createComponent(): CaregiverClient =
        CaregiverClientImpl(mAlarmApplication, mRequestProcessor, this)

    override fun onDestroy() {
        geoFenceController.shutdown()
        super.onDestroy()
    }

    override fun onStart() {
        // Fences are always requested; the branch below decides what is shown meanwhile.
        presenterScope.launch { handleGetAllFencesForCustomer() }

        // Without the install address, fetched fences are not shown, so loading stays up until the
        // address request finishes.
        if (getInstallAddressCountryCode() == null) {
            view?.showLoading()
            presenterScope.launch { handleDoGetCustomerAccountInstallAddress() }
        } else {
            getFencesResponse()?.let { showFences(it) } ?: view?.showLoading()
        }
    }

    override fun renameLoginFence(newFenceName: String) {
        fenceState.newFenceAddedName = newFenceName
    }

    override fun onCountryCodeResolved(countryCode: String) {
        // Accept the pending fence only if it lies in the install address country
        val newFenceSelected = fenceState.newFenceSelected ?: return
        if (getInstallAddressCountryCode() == countryCode) {
            fenceState.currentSelectedFenceId = newFenceSelected
        } else {
            // Rejected ids are drawn as errors and block further checks; the message names the new
            // fence when one was just added.
            fenceState.invalidFencesListId.add(newFenceSelected)
            view?.let {
                fenceState.newFenceAddedName?.let { fenceName ->
                    it.showFenceSavedButCannotSelect(fenceName)
                } ?: run {
                    it.showFenceNotInCountry()
                }
            }
        }
        // Cleared before the refresh so showFences does not match the new fence name again and
        // restart the lookup for the same fence.
        fenceState.newFenceAddedName = null
        fenceState.newFenceSelected = null

        // Update the view with list of fences
        getFencesResponse()?.let { response ->
            showFences(response)
        } ?: presenterScope.launch { handleGetAllFencesForCustomer() }
    }

    /**
     * Only shows a message; the pending fence id and name stay set until a later tap, name match
     * or resolved code replaces or clears them.
     */
    override fun onCountryCodeFailed() {
        view?.showMessageResource(StringResources.family_circle_geocoding_failed)
    }

    override fun submitFence() {
        // send the family member details with the selected fence
        val currentId = fenceState.currentSelectedFenceId ?: return
        if (familyMemberLoginModel == null) return
        val familyMember = familyMemberLoginModel.toFamilyMember()
        familyMember.fenceId = currentId
        view?.showLoading()

        // Hands the profile handler the member with its fence id, the login details, the
        // component, the view and this presenter's coroutine scope.
        val profileClick = CreateLoginButtonClickModel(
            familyMember, familyMemberLoginModel, model, view, presenterScope
        )
        // ADD_NEW_USER_PROFILE and ADD_EXISTING_PROFILE share one handler; each other type has its
        // own.
        when (userProfileState) {
            ProfileAddType.ADD_NEW_USER_PROFILE,
            ProfileAddType.ADD_EXISTING_PROFILE -> profileRequestHandler.handleAddProfileState(
                profileClick
            )

            ProfileAddType.SETUP_USER_PROFILE -> profileRequestHandler.handleSetupUserProfileState(
                profileClick
            )

            ProfileAddType.ADD_NEW_MPERS_PROFILE -> {
                profileRequestHandler.handleAddNewMpersProfileState(
                    profileClick
                )
            }
        }
    }
}
