package palette

class SpacerModel : ActionSheetItem {
    // All instances are equal; equality depends only on the class.
    override fun equals(other: Any?): Boolean = SpacerModel::class.java == other?.javaClass

    /**
     * Matches equals: every instance shares the class's hash code.
     */
    override fun hashCode(): Int = SpacerModel::class.java.hashCode()
}
