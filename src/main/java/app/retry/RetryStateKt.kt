package app.retry

import app.analytics4.getMaxSupportedInstances2
import app.camera.settings.MediaCodecPreferences

public fun MediaCodecPreferences.isRetryLimitReached(): Boolean {
    val maxInstances: Int
    if (this.hasMaxInstances()) {
        maxInstances = this.maxInstances
    } else {
        // No stored value yet: compute the fallback and store it
        maxInstances = getMaxSupportedInstances2()
        this.maxInstances = maxInstances
    }
    // Returns true at 2 or more, whether stored or fallback; 0 or 1 keeps retrying allowed.
    return maxInstances >= 2;
}
