package app.auth2

/**
 * Callback for listening on authentication result
 */
interface AuthListener : Callback
