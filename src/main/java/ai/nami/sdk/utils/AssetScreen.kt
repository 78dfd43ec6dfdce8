/*
 * Lists two screen identifiers, and @Keep stops code shrinking from removing this enum.
 */
package ai.nami.sdk.utils

import androidx.annotation.Keep

@Keep
enum class AssetScreen {
    SCAN_DEVICE_SCREEN, SCAN_QR_CODE_SCREEN
}
