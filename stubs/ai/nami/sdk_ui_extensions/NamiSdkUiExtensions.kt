// Stand-in for the device vendor's UI extensions SDK (no registry serves it). The vendor's device
// setup and settings screens can't be had, so a presented template leads to one plain screen that
// names it and offers only Close.
package ai.nami.sdk_ui_extensions

import ai.nami.sdk_ui_extensions.config.SdkConfig
import android.content.Context

object NamiSdkUiExtensions {

    /** The last configuration a template was presented with. */
    var sdkConfig: SdkConfig? = null
        private set

    /**
     * Keeps the configuration and returns the navigation route of the template's screen, which
     * sdkUiExtensionsGraph registers.
     */
    fun presentTemplate(context: Context, template: String, sdkConfig: SdkConfig): String {
        this.sdkConfig = sdkConfig
        return "nami_template/$template"
    }
}
