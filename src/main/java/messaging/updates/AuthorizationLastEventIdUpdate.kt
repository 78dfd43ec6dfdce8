package messaging.updates

/**
 * A partial update of the `DatabaseAuthorizationToken` row whose flag is [isAuthenticated]: only its
 * last event id changes.
 */
data class AuthorizationLastEventIdUpdate(
    val isAuthenticated: Boolean,
    val lastEventId: String,
)
