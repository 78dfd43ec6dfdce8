// Stand-in for the device vendor's UI extensions SDK (no registry serves it): the two templates
// that NamiSdkHost presents, by name.
package ai.nami.sdk_ui_extensions.entry_point

class NamiSdkUiExtensionsEntryPoint {
    val settingUrl: String = "settings"
    val startSetupAKitUrl: String = "setup_kit"
}
