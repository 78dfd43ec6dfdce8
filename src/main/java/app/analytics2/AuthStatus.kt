package app.analytics2

enum class AuthStatus(
    val authStatus: Int,
) {
    /**
     * Case 0: Default value (null or in case of error)
     */
    DISABLED_DUE_TO_NULL_OR_ERROR(0),

    /**
     * Case 1: isAuthenticationEnabledByDefault
     */
    IS_ENABLED_BY_DEFAULT(1),

    /**
     * Case 2: Authentication disabled by HIPAA
     */
    IS_DISABLED_BY_HIPAA(2),

    /**
     * Case 3: Authentication disabled in this location
     */
    IS_DISABLED_BY_LOCATION(3),

    /**
     * Case 4: Authentication disabled by user during onboarding
     */
    DISABLED_BY_USER_DURING_ONBOARDING(4),

    /**
     * Case 5: Authentication enabled by user during onboarding
     */
    ENABLED_BY_USER_DURING_ONBOARDING(5),

    /**
     * Case 6: Authentication disabled in app settings
     */
    DISABLED_BY_USER_FROM_APP_SETTINGS(6),

    /**
     * Case 7: Authentication enabled in app settings
     */
    ENABLED_BY_USER_FROM_APP_SETTINGS(7),

    ;

    /**
     * Codes must stay unique because the first match wins. Unknown codes such as 9 or -1 return
     * DISABLED_DUE_TO_NULL_OR_ERROR.
     */
    companion object {
        // returning the null case if no other match is found
        fun fromAuthStatus(value: Int) = entries.firstOrNull { it.authStatus == value } ?: DISABLED_DUE_TO_NULL_OR_ERROR
    }
}
