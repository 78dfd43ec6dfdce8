/*
 * Three sheet positions, declared from least to most open.
 */
package app.model6

enum class SheetState {
    PEEK,
    HALF_OPEN,
    FULL_OPEN
}
