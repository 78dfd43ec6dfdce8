package app.debug

import app.base.AbstractErrorResponse

object DebugMockFence : AbstractErrorResponse() {
    private val mockFenceEnabled = false
    private val label: String = "Enable Mock Fence Crossing"

    private val preferenceKey = "ENABLE_MOCK_FENCE_CROSSING"

    /**
     * Always false, because mockFenceEnabled is a private constant val.
     */
    override fun defaultValue(): Boolean = mockFenceEnabled
}
