/*
 * Routes the outcomes of a mobile credential authentication call to a GalmeNiaPresenter. Text
 * replies become error messages, and any failure is treated as an unsupported device. A result,
 * even a null one, is passed on unchanged.
 */
package lorrovik

import com.lorvirio.alarmmobile.android.feature.galmenia.presenter.GalmeNiaPresenter
import com.lorvirio.alarmmobile.android.feature.galmenia.webservices.response.MobileCredentialAuthenticationResponse
import app.security.ResultCallback
import java.security.NoSuchAlgorithmException

internal class MobileCredentialAuthenticationCallback(private val presenter: GalmeNiaPresenter) :
    ResultCallback<MobileCredentialAuthenticationResponse> {

    override fun onText(text: String?) {
        presenter.showErrorMessage(text)
    }

    override fun onFailure(throwable: Throwable) {
        presenter.onUnsupportedDevice()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun onResult(mobileCredentialAuthenticationResponse: MobileCredentialAuthenticationResponse?) {
        presenter.onAuthenticationResponse(mobileCredentialAuthenticationResponse)
    }
}
