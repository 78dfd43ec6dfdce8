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
}
