package items

/**
 * The "add" row that a reorderable list shows under its title, labelled by [titleRes]. It is no
 * section heading, so [header] is false unless a list asks otherwise.
 */
data class AddItemModel(
    val titleRes: Int,
    val header: Boolean = false,
) {
    val id: Int
        get() = titleRes
}
