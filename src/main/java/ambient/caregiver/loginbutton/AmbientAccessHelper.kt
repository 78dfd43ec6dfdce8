/*
 * Answers caregiver-side access questions. It Base64-encodes a profile photo through
 * ImageCompressor, checks two SystemGroupStore permissions, and matches a GartaNia id against the
 * cached participants response. It holds no state of its own.
 */
package ambient.caregiver.loginbutton

import app.core2.AlarmAppContract
import android.net.Uri
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import app.permissions.talsaren.TalsaRenManagerOrEssencePermission
import app.permissions.talsaren.TalsaRenParticipantPermission
import app.imagedialog.ImageCompressor
import app.ambient.data.SystemGroupStore

class AmbientAccessHelper {

    /**
     * The path is parsed as a Uri and read through the application's ContentResolver; the nullable
     * result is whatever ImageCompressor returns.
     */
    fun loadProfilePhoto(alarmApplication: AlarmAppContract, profilePhotoPath: String): String? {
        val resolver = alarmApplication.context.contentResolver
        return ImageCompressor.encodeImageToBase64(
            resolver,
            Uri.parse(profilePhotoPath),
            150000,
            100
        )
    }

    fun isMsaTermsAccepted(msaManager: SystemGroupStore): Boolean {
        return msaManager.checkPermission(TalsaRenManagerOrEssencePermission())
    }

    fun isMsaPrivacyAccepted(msaManager: SystemGroupStore): Boolean {
        return msaManager.checkPermission(TalsaRenParticipantPermission())
    }

    /**
     * Returns false when no participants response is cached or it yields no unassociated entry;
     * true needs that entry to be a client with exactly this id.
     */
    fun isGartaNiaParticipant(alarmApplication: AlarmAppContract, gartaNiaId: Int): Boolean {
        val participantsResponse = alarmApplication
            .getCachedResponse(GetTalsaRenParticipantsResponse::class.java)
        val client = participantsResponse?.findUnassociatedGartaNia()
        return client?.isClient == true && client.gartaNiaId == gartaNiaId
    }

}
