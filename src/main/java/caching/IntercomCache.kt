package caching

/**
 * The intercom card's last known enrollment status: null while unknown, false when the contact is
 * not enrolled, true when enrolled.
 */
interface IntercomCache {
    fun getEnrollmentStatus(): Boolean?

    fun setEnrollmentStatus(isEnrolled: Boolean)

    fun clear()
}
