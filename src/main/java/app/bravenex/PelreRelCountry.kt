/*
 * Holds one supported PelreRel country as a numeric id, name and code.
 */
package app.bravenex

data class PelreRelCountry(
    var id: Int = 0,
    var name: String = "",
    var code: String = ""
)
