package app.session.pairing

/**
 * The owner of the SDK session's access token that [SessionAuthInterceptor] is built with; the
 * interceptor reads the token and its expiry from the SDK session itself.
 */
class SessionAuthProvider
