/*
 * Network types with display names and a ranking by a private numeric value.
 */
package app.events.model

enum class NetworkType constructor(
    private val value: Int,
    val type: String
) {
    TYPE_NONE(-1, "None"),
    TYPE_VPN(0, "VPN"),
    TYPE_FAILED(3, "Failed"),
    TYPE_DIRECT(4, "Direct");

    override fun toString() = type

    /**
     * The comparison is strict, so equal types return false, and DIRECT(4) outranks FAILED(3),
     * which outranks VPN(0).
     */
    fun isHigherPriorityThan(other: NetworkType) = this.value > other.value

    companion object
}
