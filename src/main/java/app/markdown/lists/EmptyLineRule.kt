/*
 * Marker block with no nested blocks that closes at the first line boundary it is handed,
 * producing a HORIZONTAL_RULE node through the DONE action. calcNextInterestingOffset points at
 * the next line or the end of input, isInterestingOffset admits only positions whose
 * offsetInCurrentLine is -1, and doProcessToken returns DEFAULT for exactly those, so the block
 * ends at the first such position.
 */
package app.markdown.lists

import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.ProductionHolder
import org.intellij.markdown.parser.constraints.MarkdownConstraints
import org.intellij.markdown.parser.markerblocks.MarkerBlock
import org.intellij.markdown.parser.markerblocks.MarkerBlockImpl

class EmptyLineRule(myConstraints: MarkdownConstraints, marker: ProductionHolder.Marker) : MarkerBlockImpl(myConstraints, marker) {

    /**
     * Always nextLineOrEofOffset, whatever offsetInCurrentLine holds.
     */
    override fun calcNextInterestingOffset(pos: LookaheadText.Position): Int {
        return pos.nextLineOrEofOffset
    }

    override fun doProcessToken(pos: LookaheadText.Position, currentConstraints: MarkdownConstraints): MarkerBlock.ProcessingResult {
        // Any offsetInCurrentLine other than -1 gives CANCEL; -1, the only value isInterestingOffset
        // accepts, gives DEFAULT.
        if (pos.offsetInCurrentLine != -1) {
            return MarkerBlock.ProcessingResult.CANCEL
        } else {
            return MarkerBlock.ProcessingResult.DEFAULT
        }
    }

    override fun isInterestingOffset(pos: LookaheadText.Position): Boolean {
        return pos.offsetInCurrentLine == -1
    }

    /**
     * Returning false keeps other blocks from opening inside this one before it closes.
     */
    override fun allowsSubBlocks(): Boolean {
        return false
    }

    override fun getDefaultNodeType(): IElementType {
        return MarkdownTokenTypes.HORIZONTAL_RULE
    }

    override fun getDefaultAction(): MarkerBlock.ClosingAction {
        return MarkerBlock.ClosingAction.DONE
    }
}
