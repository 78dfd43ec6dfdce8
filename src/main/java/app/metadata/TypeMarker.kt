/*
 * Base of every marker kind; each one reports its ClassReference through getType.
 */
package app.metadata

interface TypeMarker {
    fun getType(): ClassReference
}
