/*
 * Three window transparency choices: keep as is, translucent or opaque.
 */
package app.animation2

public enum class WindowTransparency {
    UNCHANGED,

    TRANSLUCENT,

    OPAQUE
}
