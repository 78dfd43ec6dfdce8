package app.webservice.coroutine

/**
 * Both checks default to true, so a subclass overrides only the ones it actually needs to
 * restrict.
 */
abstract class ResponseBase {
    open fun isValid(): Boolean {
        return true
    }

    open fun isComplete(): Boolean {
        return true
    }

    /** Whether the response carries data; command responses override this to false. */
    open fun isDataResponse(): Boolean = true
}
