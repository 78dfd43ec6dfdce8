/*
 * Base for requests that carry an action: construction adds the subclass's getActionName() result
 * as the "Action" parameter.
 */
package app.security

abstract class ActionRequest<T>(
    suppressServerErrorMessage: Boolean = false
) : WebRequest<T>(suppressServerErrorMessage = suppressServerErrorMessage) {

    protected abstract fun getActionName(): String

    companion object {
        const val ACTION_LABEL = "Action"
    }

    init {
        addParameter(ACTION_LABEL, getActionName())
    }
}
