/*
 * Single-method contract supplying the visitor ID string on demand.
 */
package analytics

interface VisitorIdProvider {
    fun getVisitorId(): String
}
