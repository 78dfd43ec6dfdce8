package app.ui.card

/**
 * Exposes a sort order
 * */
interface Measurable2 {

    /**
     * Read-only to callers; each implementer decides how the order is produced.
     */
    public val sortOrder: Int
}
