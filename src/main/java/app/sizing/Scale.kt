/*
 * Enum with two scale values, FILL and FIT; no behaviour is defined here.
 */
package app.sizing

enum class Scale {

    FILL,

    FIT
}
