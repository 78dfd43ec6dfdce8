package markdown.ast

/**
 * Block-structure element types that a node group tells apart when it counts blank runs
 * between its children.
 */
object MarkdownStructureTypes {
    @JvmField
    val BLANK_LINE: MarkdownElementType = MarkdownToken("BLANK_LINE", isToken = true)
    @JvmField
    val ATX_HEADING: MarkdownElementType = MarkdownToken("ATX_HEADING")
    @JvmField
    val SETEXT_HEADING: MarkdownElementType = MarkdownToken("SETEXT_HEADING")
    @JvmField
    val THEMATIC_BREAK: MarkdownElementType = MarkdownToken("THEMATIC_BREAK", isToken = true)
}
