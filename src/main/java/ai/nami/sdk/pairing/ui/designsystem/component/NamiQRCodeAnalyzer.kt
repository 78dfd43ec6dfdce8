/*
 * Wraps a function that analyzes a camera frame and reports a string or null.
 */
package ai.nami.sdk.pairing.ui.designsystem.component

import androidx.annotation.Keep
import androidx.camera.core.ImageProxy

@Keep
public data class NamiQRCodeAnalyzer internal constructor(
    val analyze: (ImageProxy, (String?) -> Unit) -> Unit
)
