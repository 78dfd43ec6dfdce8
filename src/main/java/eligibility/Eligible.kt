/*
 * Lets a type report eligibility; ResponseBase.isEligible consults it.
 */
package eligibility

interface Eligible {
    fun isEligible(): Boolean
}
