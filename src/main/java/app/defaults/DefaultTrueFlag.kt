package app.defaults

import app.flags.AbstractErrorResponse

/** Default: true. */
object DefaultTrueFlag : AbstractErrorResponse<Boolean>() {
    /**
     * Returned whenever the base class needs a value and has none.
     */
    protected override fun defaultValue(): Boolean = true
}
