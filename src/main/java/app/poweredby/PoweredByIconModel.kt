/*
 * Footer list item holding the optional visibility-change listener.
 */
package app.poweredby

internal data class PoweredByIconModel(
    var poweredByIconListener: PoweredByIconListener?
)
