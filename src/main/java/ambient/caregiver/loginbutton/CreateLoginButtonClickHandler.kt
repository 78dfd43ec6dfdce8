/*
 * Turns a create-login button click into one coroutine in the model's own scope that adds a
 * device, creates a profile, or creates the user's own profile through the caregiver client, then
 * moves the view on and uploads the profile photo. All three handlers follow the same chain: a
 * null client or a null server response ends the job quietly, so no navigation or upload happens.
 * The photo upload always uses the id from the response just received, so it must follow the
 * create call. The application object is read only for the current customer id.
 */
package ambient.caregiver.loginbutton

import app.ambient6.CreateLoginButtonClickModel
import app.caregiver.CaregiverClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.FamilyMemberAddLoginFenceView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AddTalsaRenProfilePhotoResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import app.core2.AlarmAppContract
import kotlinx.coroutines.launch

class CreateLoginButtonClickHandler(
    private val mAlarmApplication: AlarmAppContract
) {

    /**
     * The photo upload needs the gartaNiaId from the add response, so it always runs after the
     * device is added.
     */
    fun handleAddNewMpersProfileState(model: CreateLoginButtonClickModel) =
        model.coroutineScope.launch {
            // With no client the launched job ends at once, so the view stays on its current
            // screen.
            model.client?.let { client ->
                val addTalsaRenProfileResponse =
                    client.addMpersDeviceAsGartaNia(model.addGartaNiaFenceParams)
                // Navigation runs before the upload starts, so the user moves on while the photo
                // is still sending, and the upload's response is not checked.
                addTalsaRenProfileResponse?.let { mpersResponse ->
                    model.view?.navigateToSetupCompleted()

                    with (model.familyMemberLoginModel) {
                        // isBlank treats an empty or whitespace-only string as no photo, so the
                        // upload is skipped.
                        if (!encodedProfilePhoto.isBlank()) {
                            uploadProfilePhoto(
                                mpersResponse.gartaNiaId,
                                encodedProfilePhoto,
                                model.client
                            )
                        }
                    }
                }
            }
        }

    /**
     * Same shape as the device path, but the invite screen gets the new id from the server plus
     * the login name and nickname taken from the family member model.
     */
    fun handleAddProfileState(model: CreateLoginButtonClickModel) =
        model.coroutineScope.launch {
            model.client?.let { client ->
                val addTalsaRenProfileResponse =
                    client.createTalsaRenProfile(model.addGartaNiaFenceParams)
                addTalsaRenProfileResponse?.let { response ->
                    model.view?.navigateToInviteInfo(
                        response.gartaNiaId,
                        model.familyMemberLoginModel.loginName,
                        model.familyMemberLoginModel.nickname
                    )

                    with (model.familyMemberLoginModel) {
                        if (!encodedProfilePhoto.isBlank()) {
                            uploadProfilePhoto(
                                response.gartaNiaId,
                                encodedProfilePhoto,
                                model.client
                            )
                        }
                    }
                }
            }
        }

    /**
     * Steps run one after another in one coroutine: create the profile from the fence params'
     * nickname and fence id, load participants and profile data with loading shown, upload the
     * photo, fetch participants again, and only then open onboarding.
     */
    fun handleSetupUserProfileState(model: CreateLoginButtonClickModel) =
        model.coroutineScope.launch {
            model.client?.let { client ->
                val createMyTalsaRenProfileResponse = client.createMyTalsaRenProfile(
                    model.addGartaNiaFenceParams.nickname,
                    model.addGartaNiaFenceParams.fenceId
                )

                createMyTalsaRenProfileResponse?.let { response ->
                    handleCreateMyTalsaRenProfileResponse(
                        response.gartaNiaId,
                        model.client,
                        model.view
                    )

                    with (model.familyMemberLoginModel) {
                        if (!encodedProfilePhoto.isBlank()) {
                            uploadProfilePhoto(
                                response.gartaNiaId,
                                encodedProfilePhoto,
                                model.client
                            )
                        }
                    }

                    client.getTalsaRenParticipants()
                    model.view?.navigateToOnboardingFlow()
                }
            }
        }

    /**
     * Returns null without showing loading when the client is null; otherwise it shows loading,
     * fetches participants, and returns the profile data for the current customer and the given
     * id.
     */
    private suspend fun handleCreateMyTalsaRenProfileResponse(
        gartaNiaId: Int,
        familyMemberAddLoginFenceClient: CaregiverClient?,
        view: FamilyMemberAddLoginFenceView?
    ): AmbientGartaNiaDataResponse? =
        familyMemberAddLoginFenceClient?.run {
            view?.showLoading()

            getTalsaRenParticipants()
            getAmbientGartaNiaData(mAlarmApplication.customerId, gartaNiaId)
        }

    /**
     * The type is always sent as "jpg", and a null client yields null without any request.
     */
    private suspend fun uploadProfilePhoto(
        gartaNiaId: Int, encodedImage: String, client: CaregiverClient?
    ): AddTalsaRenProfilePhotoResponse? =
        client?.addTalsaRenProfilePhoto(gartaNiaId, "jpg", encodedImage)
}
