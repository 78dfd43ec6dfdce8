package taldeLia

import flags.AbstractErrorResponse

/**
 * Reports enabled by default; the nullable return is never null here.
 */
internal object DefaultTrueFlag : AbstractErrorResponse() {

    override fun getDefaultEnabled(): Boolean? = true
}
