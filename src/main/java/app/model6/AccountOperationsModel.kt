/*
 * Immutable value of three permission flags, each false unless set.
 */
package app.model6

data class AccountOperationsModel(val canAddNew: Boolean = false,
                                  val canAddExisting: Boolean = false,
                                  val canCreateMyProfile: Boolean = false)
