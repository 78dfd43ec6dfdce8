package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.pin_credentials.RemotePlacePinCredential
import ai.nami.sdk.model.pin_code.PlacePinCredential
import app.jobs.UpdatePinCredentialCall

class PlacePinCredentialsCoroutine(
    private val holder: PinRepositoryDependencies,
    private val pinCodeId: Int,
    private val credentialId: Int,
    private val secondaryValue: String,
    private val primaryValue: String,
) {

    suspend operator fun invoke(
    ): PlacePinCredential {
        val repository = holder.dataSource
        // The job takes primaryValue before secondaryValue, the reverse of this constructor's
        // order, so both orders must stay in step.
        return repository.execute(
            UpdatePinCredentialCall(
                repository,
                pinCodeId,
                credentialId,
                primaryValue,
                secondaryValue,
            ),
        ).unwrapped(::toPlacePinCredential)
    }

    companion object {
        /**
         * Only id and name are carried over from the remote credential.
         */
        private fun toPlacePinCredential(remote: RemotePlacePinCredential): PlacePinCredential {
            return PlacePinCredential(remote.id, remote.name)
        }
    }
}
