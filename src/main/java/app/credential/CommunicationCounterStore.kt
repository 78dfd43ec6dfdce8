/*
 * Keeps four running tallies, success and error counts for Bluetooth and for NFC communication, in
 * a private shared-preferences file, reading and writing them through the getInt and putInt
 * helpers of SharedPreferencesStore. Each increment reads the stored value, adds one and writes
 * the sum back, and a key with no stored value reads as 0. resetCounters writes 0 to all four
 * keys.
 */
package app.credential

import android.content.Context
import app.prefs3.SharedPreferencesStore

class CommunicationCounterStore(context: Context) : SharedPreferencesStore(
    context.getSharedPreferences(KEY_SHARED_PREFERENCE, Context.MODE_PRIVATE)
) {
    val btErrorCounter: Int
        get() = getInt(KEY_BT_ERROR, 0)

    val nfcErrorCounter: Int
        get() = getInt(KEY_NFC_ERROR, 0)

    val btSuccessCounter: Int
        get() = getInt(KEY_BT_SUCCESS, 0)

    val nfcSuccessCounter: Int
        get() = getInt(KEY_NFC_SUCCESS, 0)

    private fun setBtErrorCounter(count: Int) {
        putInt(KEY_BT_ERROR, count)
    }

    private fun setNfcErrorCounter(count: Int) {
        putInt(KEY_NFC_ERROR, count)
    }

    private fun setBtSuccessCounter(count: Int) {
        putInt(KEY_BT_SUCCESS, count)
    }

    private fun setNfcSuccessCounter(count: Int) {
        putInt(KEY_NFC_SUCCESS, count)
    }

    /**
     * Read-modify-write on one key: a stored 4 is read and 5 is written, and a key that was never
     * written reads as 0 and becomes 1.
     */
    fun incrementBtErrorCounter() {
        setBtErrorCounter(btErrorCounter + 1)
    }

    fun incrementNfcErrorCounter() {
        setNfcErrorCounter(nfcErrorCounter + 1)
    }

    fun incrementBtSuccessCounter() {
        setBtSuccessCounter(btSuccessCounter + 1)
    }

    fun incrementNfcSuccessCounter() {
        setNfcSuccessCounter(nfcSuccessCounter + 1)
    }

    /**
     * Zero is written rather than the keys being removed, so the getters return 0 in both cases.
     */
    fun resetCounters() {
        setNfcSuccessCounter(0)
        setNfcErrorCounter(0)
        setBtSuccessCounter(0)
        setBtErrorCounter(0)
    }

    companion object {
        /**
         * Name of the preferences file that holds the four keys below; renaming this or any key
         * leaves earlier counts unread.
         */
        const val KEY_SHARED_PREFERENCE = "CREDENTIALS_COMMUNICATION_PREFERENCE_KEY"
        const val KEY_BT_ERROR = "BT_COMMUNICATION_COUNTER_ERROR_KEY"
        const val KEY_NFC_ERROR = "NFC_COMMUNICATION_ERROR_COUNTER_KEY"
        const val KEY_BT_SUCCESS = "BT_COMMUNICATION_COUNTER_SUCCESS_KEY"
        const val KEY_NFC_SUCCESS = "NFC_COMMUNICATION_SUCCESS_COUNTER_KEY"
    }
}
