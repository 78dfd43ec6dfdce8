/*
 * Holds the shared Markdown node kinds, with one constant for each block, inline, link and heading
 * construct. Each constant is a MarkdownToken, so toString yields names such as
 * "Markdown:PARAGRAPH". MarkdownElementType does not override equals, so two kinds compare by
 * identity. Code must therefore use these constants rather than building new ones with the same
 * name.
 */
package markdown.ast

object MarkdownElementTypes {
    @JvmField
    val MARKDOWN_FILE: MarkdownElementType = MarkdownToken("MARKDOWN_FILE")

    // ==============================================
    //   Lists
    // ==============================================
    @JvmField
    val UNORDERED_LIST: MarkdownElementType = MarkdownToken("UNORDERED_LIST")
    @JvmField
    val ORDERED_LIST: MarkdownElementType = MarkdownToken("ORDERED_LIST")
    @JvmField
    val LIST_ITEM: MarkdownElementType = MarkdownToken("LIST_ITEM")

    // ==============================================
    //   Blockquotes
    // ==============================================
    @JvmField
    val BLOCK_QUOTE: MarkdownElementType = MarkdownToken("BLOCK_QUOTE")

    // ==============================================
    //   Code
    // ==============================================
    @JvmField
    val CODE_FENCE: MarkdownElementType = MarkdownToken("CODE_FENCE")
    @JvmField
    val CODE_BLOCK: MarkdownElementType = MarkdownToken("CODE_BLOCK")
    @JvmField
    val CODE_SPAN: MarkdownElementType = MarkdownToken("CODE_SPAN")

    // ==============================================
    //   HTML
    // ==============================================
    @JvmField
    val HTML_BLOCK: MarkdownElementType = MarkdownToken("HTML_BLOCK")

    // ==============================================
    //   Paragraphs and emphasis
    // ==============================================
    @JvmField
    val PARAGRAPH: MarkdownElementType = MarkdownToken("PARAGRAPH", isToken = true)
    @JvmField
    val EMPH: MarkdownElementType = MarkdownToken("EMPH")
    @JvmField
    val STRONG: MarkdownElementType = MarkdownToken("STRONG")

    // ==============================================
    //   Links
    // ==============================================
    @JvmField
    val LINK_DEFINITION: MarkdownElementType = MarkdownToken("LINK_DEFINITION")
    /**
     * PARAGRAPH and the four link parts LINK_LABEL, LINK_DESTINATION, LINK_TITLE and LINK_TEXT are
     * the only kinds created with isToken = true. Every other kind, including the composite link
     * and image kinds, keeps the default false.
     */
    @JvmField
    val LINK_LABEL: MarkdownElementType = MarkdownToken("LINK_LABEL", isToken = true)
    @JvmField
    val LINK_DESTINATION: MarkdownElementType = MarkdownToken("LINK_DESTINATION", isToken = true)
    @JvmField
    val LINK_TITLE: MarkdownElementType = MarkdownToken("LINK_TITLE", isToken = true)
    @JvmField
    val LINK_TEXT: MarkdownElementType = MarkdownToken("LINK_TEXT", isToken = true)
    @JvmField
    val INLINE_LINK: MarkdownElementType = MarkdownToken("INLINE_LINK")
    @JvmField
    val FULL_REFERENCE_LINK: MarkdownElementType = MarkdownToken("FULL_REFERENCE_LINK")
    @JvmField
    val SHORT_REFERENCE_LINK: MarkdownElementType = MarkdownToken("SHORT_REFERENCE_LINK")
    @JvmField
    val IMAGE: MarkdownElementType = MarkdownToken("IMAGE")
    @JvmField
    val AUTOLINK: MarkdownElementType = MarkdownToken("AUTOLINK")

    // Headers
    @JvmField
    val SETEXT_1: MarkdownElementType = MarkdownToken("SETEXT_1")
    @JvmField
    val SETEXT_2: MarkdownElementType = MarkdownToken("SETEXT_2")
    /**
     * Setext headings have only levels 1 and 2, while ATX headings run from level 1 to 6. This is
     * why there are two SETEXT kinds and six ATX kinds.
     */
    @JvmField
    val ATX_1: MarkdownElementType = MarkdownToken("ATX_1")
    @JvmField
    val ATX_2: MarkdownElementType = MarkdownToken("ATX_2")
    @JvmField
    val ATX_3: MarkdownElementType = MarkdownToken("ATX_3")
    @JvmField
    val ATX_4: MarkdownElementType = MarkdownToken("ATX_4")
    @JvmField
    val ATX_5: MarkdownElementType = MarkdownToken("ATX_5")
    @JvmField
    val ATX_6: MarkdownElementType = MarkdownToken("ATX_6")
}
