package caching

/**
 * Keeps the enrollment status for the process, so a recreated card starts from the last status.
 */
object DefaultIntercomCache : IntercomCache {

    private var enrollmentStatus: Boolean? = null

    override fun getEnrollmentStatus(): Boolean? = enrollmentStatus

    override fun setEnrollmentStatus(isEnrolled: Boolean) {
        enrollmentStatus = isEnrolled
    }

    override fun clear() {
        enrollmentStatus = null
    }
}
