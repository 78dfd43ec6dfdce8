/*
 * Wraps the companion activation request in a suspend lambda that runs only when invoked.
 */
package app.jobs

internal fun CompanionRepository.activateCall(code: String) = suspend {
    companionApi.activate(code)
}
