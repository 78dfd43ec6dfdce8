package location

import android.location.Criteria
import android.location.LocationManager
import app.util4.DeviceInfo

/** Caches the [Criteria] for best location provider. */
private val criteriaLazy = lazy { createLocationCriteria() }

/** Creates a new location criteria for best location provider. */
private fun createLocationCriteria() = Criteria().apply {
    // The lazy block runs once, so this API check is made only on first access.
    accuracy = if (DeviceInfo.isAtLeastAndroid12()) Criteria.ACCURACY_FINE else Criteria.ACCURACY_COARSE
    powerRequirement = Criteria.POWER_LOW
}

/** Retrieves the cached Criteria for getting best location provider. */
private fun getLocationCriteria(): Criteria = criteriaLazy.value

/**
 * Returns the best location provider: the fused provider on newer Android versions, otherwise the best
 * enabled provider matching the cached criteria.
 */
fun LocationManager.getBestLocationProvider(): String? {
    // On Android 14 and later the fused provider is returned without checking whether it is
    // enabled.
    return if (DeviceInfo.isAtLeastAndroid14()) {
        LocationManager.FUSED_PROVIDER
    } else {
        // enabledOnly is true, so this can return null when no matching provider is enabled.
        getBestProvider(getLocationCriteria(), true)
    }
}
