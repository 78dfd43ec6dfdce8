/*
 * Marker block that stays open until parsing reaches a fixed end offset, then closes as a
 * LINK_DEFINITION node without holding nested blocks. calcNextInterestingOffset jumps straight to
 * endPosition, and doProcessToken keeps the block open with CANCEL before that point and closes it
 * with DEFAULT, using the DONE action, from there on.
 */
package app.markdown.lists

import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.ProductionHolder
import org.intellij.markdown.parser.constraints.MarkdownConstraints
import org.intellij.markdown.parser.markerblocks.MarkerBlock
import org.intellij.markdown.parser.markerblocks.MarkerBlockImpl

class ClosingRule(myConstraints: MarkdownConstraints, marker: ProductionHolder.Marker, private val endPosition: Int) :
        MarkerBlockImpl(myConstraints, marker) {

    /**
     * Returns the same offset on every call, so the next event the block asks for is at
     * endPosition.
     */
    override fun calcNextInterestingOffset(pos: LookaheadText.Position): Int {
        return endPosition
    }

    override fun doProcessToken(pos: LookaheadText.Position, currentConstraints: MarkdownConstraints): MarkerBlock.ProcessingResult {
        // Positions strictly before endPosition give CANCEL; at or past it, DEFAULT.
        if (pos.offset < endPosition) {
            return MarkerBlock.ProcessingResult.CANCEL
        } else {
            return MarkerBlock.ProcessingResult.DEFAULT
        }
    }

    override fun isInterestingOffset(pos: LookaheadText.Position): Boolean {
        return true
    }

    override fun allowsSubBlocks(): Boolean {
        return false
    }

    override fun getDefaultNodeType(): IElementType {
        return MarkdownElementTypes.LINK_DEFINITION
    }

    override fun getDefaultAction(): MarkerBlock.ClosingAction {
        return MarkerBlock.ClosingAction.DONE
    }
}
