/*
 * Checks for an NFC adapter and registers an application identifier for a card emulation service
 * under the "other" category. The call returns true only when the service ends up as the default
 * handler for that identifier. The results of the registration call and the list of registered
 * identifiers are only logged and do not affect the result.
 */
package bluetooth2

import android.content.ComponentName
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.cardemulation.CardEmulation
import app.ble.Logger2

object NfcHelper {

    private const val token = "F222222222"

    private val logger = Logger2(this)

    fun isNfcAvailable(context: Context): Boolean {
        // Availability here means the system NFC manager reports a default adapter.
        return (context.getSystemService(Context.NFC_SERVICE) as NfcManager).defaultAdapter != null
    }

    fun registerAid(context: Context, serviceName: String, aid: String) : Boolean {
        logger.debug("register aid $aid for $serviceName")

        if (!isNfcAvailable(context)) {
            logger.info("nfc not supported")
            return false
        }

        // Any exception thrown during lookup, registration or the default check is logged and
        // turned into false.
        return try {
            val instance = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(context))
            // serviceName is used as the service's class name within this context's package.
            val componentName = ComponentName(context, serviceName)
            logger.debug(
                "was aid registered: ${instance.registerAidsForService(
                    componentName, CardEmulation.CATEGORY_OTHER, listOf(aid)
                )}"
            )
            logger.debug(
                "currently registered aids for service: ${
                    instance.getAidsForService(componentName, CardEmulation.CATEGORY_OTHER)
                }"
            )

            val defaultService = instance.isDefaultServiceForAid(componentName, aid)
            logger.debug("is nfc service the default: $defaultService")
            defaultService

        } catch (e: Exception) {
            logger.info("nfc registration error")
            logger.info(e.message ?: "")
            false
        }
    }
}
