/*
 * Process-wide in-memory state for one SDK session: the customer token triple, the selected place,
 * saved Wi-Fi credentials, the current pairing type and the devices paired in this run. Tokens
 * come in through init or saveAccessToken and are read back as strings that are empty when absent.
 * resetSession clears the token and place, and reset clears only pairing state.
 */
package ai.nami.sdk.common

import ai.nami.sdk.data.model.AuthenticationRemote
import ai.nami.sdk.model.Place
import ai.nami.sdk.pairing.model.PairingDeviceInfo
import ai.nami.sdk.pairing.model.PairingSavedWifiInfo
import ai.nami.sdk.pairing.model.PairingType
import app.registry.ServiceRegistry
import app.variables.CustomerAccessToken

@Suppress("TooManyFunctions")
internal object NamiSdkSession {

    private var customerAccessToken: CustomerAccessToken? = null

    var place: Place? = null
        private set
    var currentPlaceID: Int? = null
        private set

    private val listSavedWifiNetwork = mutableSetOf<PairingSavedWifiInfo>()
    private val listPairingDeviceInfo = mutableListOf<PairingDeviceInfo>()

    var pairingType = PairingType.PAIRING

    fun getCustomerAccessToken(): String {
        return customerAccessToken?.accessToken ?: ""
    }

    val refreshToken: String
        get() = customerAccessToken?.refreshToken ?: ""

    val expiresAt: String
        get() = customerAccessToken?.expiresAt ?: ""

    /**
     * Returns false only for a null response. Missing parts are stored as empty strings, but any
     * registered onChange callback gets the raw nullable values.
     */
    suspend fun saveAccessToken(authentication: AuthenticationRemote?): Boolean {
        authentication ?: return false

        val access = authentication.accessToken?.accessToken
        val refresh = authentication.refreshToken
        val expire = authentication.accessToken?.expiresTime

        saveCustomerAccessToken(access, refresh, expire)

        ServiceRegistry.instance?.onChange?.invoke(access, refresh, expire)
        return true
    }

    fun saveCustomerAccessToken(access: String?, refresh: String?, expiresAt: String?) {
        // Nulls become empty strings, so after this call hasCustomerToken is true even if every
        // part was missing.
        customerAccessToken = CustomerAccessToken(
            accessToken = checkNotNull(access ?: ""),
            refreshToken = checkNotNull(refresh ?: ""),
            expiresAt = checkNotNull(expiresAt ?: "")
        )
    }

    fun hasCustomerToken() = customerAccessToken != null

    fun init(customerAccessToken: CustomerAccessToken) {
        this.customerAccessToken = customerAccessToken
    }

    fun resetSession() {
        customerAccessToken = null
        resetPlace()
    }

    fun resetPlace() {
        place = null
        currentPlaceID = null
    }

    /**
     * Sets only the ID and leaves place unchanged, so the two can disagree until savePlace is
     * called.
     */
    fun savePlaceID(placeID: Int?) {
        currentPlaceID = placeID
    }

    fun savePlace(place: Place) {
        this.place = place
        this.currentPlaceID = place.id
    }

    /**
     * Needs a non-empty access token, so a session saved without one stays unauthorized.
     */
    fun isAuthorized(): Boolean {
        return getCustomerAccessToken().isNotEmpty()
    }

    fun saveWifiNetwork(ssid: String, password: String) {
        // Entries with the same SSID are removed first, so the new password replaces the old one.
        listSavedWifiNetwork.removeAll { it.ssid == ssid }
        listSavedWifiNetwork.add(
            PairingSavedWifiInfo(
                ssid = ssid,
                password = password
            )
        )
    }

    fun saveListPairingSavedWifiInfo(list: List<PairingSavedWifiInfo>) {
        // Same-SSID entries are not removed here. mutableSetOf keeps insertion order, so if
        // "home"/"a" was saved before "home"/"b" was added here, getSavedPasswordFor returns "a".
        listSavedWifiNetwork.addAll(list)
    }

    fun getSavedPasswordFor(ssid: String): String? {
        return listSavedWifiNetwork.firstOrNull { it.ssid == ssid }?.password
    }

    fun addPairingDeviceInfo(pairingDeviceInfo: PairingDeviceInfo) {
        // Inserting at index 0 puts the newest device first, so the list comes back in reverse
        // order of addition.
        listPairingDeviceInfo.add(0, pairingDeviceInfo)
    }

    fun reset() {
        pairingType = PairingType.PAIRING
        listPairingDeviceInfo.clear()
    }

    fun listPairedDeviceInfo(): List<PairingDeviceInfo> {
        // Returns a copy, so later adds or a reset do not change a list already handed out.
        return listPairingDeviceInfo.toList()
    }
}
