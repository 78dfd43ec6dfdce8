package app.enablement

import app.errors.AbstractErrorResponse

object AlwaysEnabledPolicy : AbstractErrorResponse() {
    /**
     * Returns true on every call, with no state or input consulted.
     */
    override fun isEnabled(): Boolean = true
}
