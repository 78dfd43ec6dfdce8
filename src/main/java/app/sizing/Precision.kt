/*
 * Enum with three precision values; no behaviour is defined here.
 */
package app.sizing

enum class Precision {

    EXACT,

    INEXACT,

    AUTOMATIC
}
