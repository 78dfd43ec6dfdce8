/*
 * Gives the host app its entry points to the pairing flow: builder functions that run a receiver
 * lambda against a fresh layout customization or event listener, and a singleton holding the theme
 * and the step-checking script.
 */
package ai.nami.sdk.pairing

import ai.nami.sdk.pairing.listeners.NamiPairingEventListener
import ai.nami.sdk.pairing.listeners.NamiPairingEventListerOneTime
import ai.nami.sdk.pairing.model.DefaultNamiPairingScript
import ai.nami.sdk.pairing.model.NamiPairingScript
import ai.nami.sdk.pairing.ui.NamiPairingCustomizationLayout
import ai.nami.sdk.pairing.ui.designsystem.theme.NamiThemeData
import androidx.annotation.Keep
import customization.PairingLayoutRegistry

@Keep
fun customizeNamiPairingLayout(custom: NamiPairingCustomizationLayout.() -> Unit) {
    val customization = NamiPairingCustomizationLayout()
    customization.apply(custom)
    // The whole customization goes to the registry first, then its base screen layout is passed on
    // separately; each call starts from a new, default customization object.
    PairingLayoutRegistry.applyCustomization(customization)
    PairingLayoutRegistry.applyBasePairingScreenLayout(customization.basePairingScreenLayout)
}

@Keep
fun registerNamiPairingEvent(action: NamiPairingEventListener.() -> Unit) {
    val eventRegistry = NamiPairingEventListener()
    eventRegistry.apply(action)
}

@Keep
fun registerNamiPairingEventOneTime(action: NamiPairingEventListerOneTime.() -> Unit) {
    val eventRegistry = NamiPairingEventListerOneTime()
    eventRegistry.apply(action)
}

/**
 * The pairing flow's settings: the host's theme for its screens (a part left null falls back to
 * the SDK's own) and the script that checks each pairing step.
 */
@Keep
object NamiPairingSdk {
    var customizeTheme: NamiThemeData? = null

    /**
     * Created once with the object and never replaced, so every caller of the getter shares this
     * one instance.
     */
    private val namiPairingScript: NamiPairingScript = DefaultNamiPairingScript()

    fun getNamiPairingScript(): NamiPairingScript = namiPairingScript
}
