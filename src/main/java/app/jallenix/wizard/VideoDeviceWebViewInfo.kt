package app.jallenix.wizard

import app.screen2.ScreenId

/**
 * Info needed to look up video device web view
 * information
 *
 * @property webViewUrlEnum           The lookup key for find the web view info
 * @property specificId               When creating a web view URL gives a reporting ID for a specific
 *                                    device that may be referenced
 * @property titleResId               The title of web view to be displayed for a device
 * @property extraWebViewInfo         Extra info that can be used for a web view
 *
 */
data class VideoDeviceWebViewInfo(
    val webViewUrlEnum: ScreenId,
    val specificId: String,
    val titleResId: Int,
    val extraWebViewInfo: String? = null
)
