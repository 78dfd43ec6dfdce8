/*
 * An immutable summary of one customer's unit. The commercial and suspended flags default to
 * false.
 */
package systems

data class SystemInfo(
    val customerId: Int,
    val unitDescription: String,
    val isCommercial: Boolean = false,
    val isAccountSuspended: Boolean = false
)
