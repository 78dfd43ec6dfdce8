/*
 * Contract for crash reporters: each logs a session by its id, reports whether it is enabled and
 * names its kind.
 */
package crashreporting

interface CrashReporter {

    enum class ReporterKind {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }

    data class SessionDetails(
        val sessionId: String
    )

    fun logSession(sessionDetails: SessionDetails)
    fun isEnabled(): Boolean
    fun getReporterKind(): ReporterKind
}
