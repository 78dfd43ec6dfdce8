/*
 * A one-way flag: the setter marks it shown, the query reads it.
 */
package app.intercom5

interface NavigateToSystemPreferences {
    fun setHasShownNavigateToSystem()
    fun hasShownNavigateToSystem(): Boolean
}
