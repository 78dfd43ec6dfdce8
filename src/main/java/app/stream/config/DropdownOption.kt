/*
 * Base dropdown entry pairing display text with an integer value, open for subclasses.
 */
package app.stream.config

open class DropdownOption(
    var displayText: String = "",
    var value: Int = 0,
)
