/*
 * Defines a feature flag whose default value is false, taken from a private constant.
 */
package app.debug

import featureflag.FeatureFlag

object DebugMockFence : FeatureFlag() {
    private val mockFenceEnabled = false
    private val label: String = "Enable Mock Fence Crossing"

    private val preferenceKey = "ENABLE_MOCK_FENCE_CROSSING"

    override fun defaultValue(): Boolean = mockFenceEnabled
}
