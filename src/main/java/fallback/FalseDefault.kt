package fallback

import response.AbstractErrorResponse

/**
 * Error fallback whose default value is always false.
 */
object FalseDefault : AbstractErrorResponse() {

    override val defaultValue: Boolean?
        get() = false
}
