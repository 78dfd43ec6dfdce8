/*
 * Holds process-wide pairing state in one singleton: the customer's token record, Wi-Fi and Thread
 * credentials saved for reuse, and devices paired in the current run. Tokens are set by init or
 * saveCustomerAccessToken and read back through getters that give an empty string when none is
 * stored; encodeCustomerAccessToken packs them for handing on. reset clears only the pairing type
 * and the device list, leaving tokens and saved networks in place.
 */
package ai.nami.sdk.pairing.core

import ai.nami.sdk.pairing.model.PairingDeviceInfo
import ai.nami.sdk.pairing.model.PairingSavedWifiInfo
import ai.nami.sdk.pairing.model.PairingType
import android.util.Base64
import androidx.annotation.Keep
import app.variables.CustomerAccessToken
import com.google.android.gms.threadnetwork.ThreadNetworkCredentials
import ai.nami.sdk.routing.log.NamiLog
import org.json.JSONObject

@Keep
object NamiSdkSession {
    var pairingType: PairingType = PairingType.PAIRING
        set(value) {
            field = value
        }
    private var customerAccessTokenRecord: CustomerAccessToken? = null
    /**
     * Insertion-ordered sets: an entry equal to one already stored is not added again.
     */
    private val listSavedWifiNetwork = mutableSetOf<PairingSavedWifiInfo>()
    private val listSavedThreadNetwork = mutableSetOf<ThreadNetworkCredentials>()
    private val listPairingDeviceInfo = mutableListOf<PairingDeviceInfo>()
    val customerAccessToken
        get() = customerAccessTokenRecord?.accessToken ?: ""
    val refreshToken
        get() = customerAccessTokenRecord?.refreshToken ?: ""
    val expiresAt
        get() = customerAccessTokenRecord?.expiresAt ?: ""

    fun init(customerAccessToken: CustomerAccessToken) {
        customerAccessTokenRecord = customerAccessToken
    }

    /**
     * Each null argument is stored as an empty string, so the getters never see null.
     */
    fun saveCustomerAccessToken(
        access: String?,
        refresh: String?,
        expiresAt: String?
    ) {
        customerAccessTokenRecord = CustomerAccessToken(
            accessToken = access.orEmpty(),
            refreshToken = refresh.orEmpty(),
            expiresAt = expiresAt.orEmpty()
        )
    }

    fun saveListPairingSavedWifiInfo(list: List<PairingSavedWifiInfo>) {
        listSavedWifiNetwork.addAll(list)
    }

    fun saveListPairingSavedThreadNetworkInfo(list: List<ThreadNetworkCredentials>) {
        listSavedThreadNetwork.addAll(list)
    }

    fun saveWifiNetwork(ssid: String, password: String) {
        listSavedWifiNetwork.add(PairingSavedWifiInfo(ssid, password))
    }

    fun saveThreadNetworkInfo(threadCredentialDataset: ThreadNetworkCredentials) {
        listSavedThreadNetwork.add(threadCredentialDataset)
    }

    /**
     * Returns the password of the earliest-inserted entry with this SSID; if "Home" was saved with
     * "a" and later with "b", this still gives "a". Null when no entry matches.
     */
    fun getSavedPasswordFor(ssid: String): String? {
        return listSavedWifiNetwork.find { it.ssid == ssid }?.password
    }

    fun getSavedThreadCredentialDatasetFor(panId: Int): ThreadNetworkCredentials? {
        return listSavedThreadNetwork.find { it?.panId == panId }?.let {
            it
        }
    }

    fun addPairingDeviceInfo(pairingDeviceInfo: PairingDeviceInfo) {
        listPairingDeviceInfo.add(pairingDeviceInfo)
    }

    /**
     * Returns a copy, so later adds or a reset do not change a list already handed out.
     */
    fun listPairedDeviceInfo() = listPairingDeviceInfo.toList()

    fun reset() {
        pairingType = PairingType.PAIRING
        listPairingDeviceInfo.clear()
    }

    fun encodeCustomerAccessToken(): String {
        val jsonObject = JSONObject()
        jsonObject.put("accessToken", customerAccessToken)
        jsonObject.put("refreshToken", refreshToken)
        jsonObject.put("expiresAt", expiresAt)
        val json = jsonObject.toString()
        val bytes = json.toByteArray(Charsets.UTF_8)

        NamiLog.d("NamiSdkSession", "session expiresAt=$expiresAt")

        // With no token record all three keys hold empty strings; the DEFAULT flag adds line
        // breaks to the Base64 output.
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }
}
