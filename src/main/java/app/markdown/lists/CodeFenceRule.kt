/*
 * Marker block, typed LIST_ITEM and allowed to hold nested blocks, that decides at each line
 * boundary whether to stay open. calcNextInterestingOffset schedules the next line, and only
 * positions whose offsetInCurrentLine is -1 get through. doProcessToken counts consecutive EOLs
 * with the block's own constraints, then looks for the next non-whitespace line, and stays open
 * with CANCEL only when fewer than three EOLs were counted, such a line exists and its constraints
 * extend the block's; every other case closes the block with DEFAULT and the DONE action.
 */
package app.markdown.lists

import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownParsingException
import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.ProductionHolder
import org.intellij.markdown.parser.constraints.MarkdownConstraints
import org.intellij.markdown.parser.constraints.applyToNextLineAndAddModifiers
import org.intellij.markdown.parser.constraints.extendsPrev
import org.intellij.markdown.parser.markerblocks.MarkdownParserUtil
import org.intellij.markdown.parser.markerblocks.MarkerBlock
import org.intellij.markdown.parser.markerblocks.MarkerBlockImpl

class CodeFenceRule(myConstraints: MarkdownConstraints, marker: ProductionHolder.Marker) : MarkerBlockImpl(myConstraints, marker) {

    override fun calcNextInterestingOffset(pos: LookaheadText.Position): Int {
        // A null nextLineOffset becomes -1.
        return pos.nextLineOffset ?: -1
    }

    override fun doProcessToken(pos: LookaheadText.Position, currentConstraints: MarkdownConstraints): MarkerBlock.ProcessingResult {
        // isInterestingOffset accepts only positions where offsetInCurrentLine is -1; any other
        // value reaching doProcessToken throws.
        if (pos.offsetInCurrentLine != -1) {
            throw MarkdownParsingException("")
        }
        // Uses the block's stored constraints, not currentConstraints, here and in the extendsPrev
        // check below.
        val codeFenceIndent = MarkdownParserUtil.calcNumberOfConsequentEols(pos, constraints)
        // An indent of 3 or more gives DEFAULT before any end is looked for.
        if (codeFenceIndent >= 3) {
            return MarkerBlock.ProcessingResult.DEFAULT
        }
        // Only counts of 0, 1 and 2 get this far, and the count is passed on to the search for the
        // next non-whitespace line.
        val endOfCodeFence = MarkdownParserUtil.getFirstNonWhitespaceLinePos(pos, codeFenceIndent)
        // A null end or a failing extendsPrev check both give DEFAULT; only passing both reaches
        // CANCEL.
        if (endOfCodeFence == null) {
            return MarkerBlock.ProcessingResult.DEFAULT
        } else if (!constraints.applyToNextLineAndAddModifiers(endOfCodeFence).extendsPrev(constraints)) {
            return MarkerBlock.ProcessingResult.DEFAULT
        }
        return MarkerBlock.ProcessingResult.CANCEL
    }

    override fun isInterestingOffset(pos: LookaheadText.Position): Boolean {
        return pos.offsetInCurrentLine == -1
    }

    /**
     * Returning true lets other blocks open inside this one while it stays open.
     */
    override fun allowsSubBlocks(): Boolean {
        return true
    }

    override fun getDefaultNodeType(): IElementType {
        return MarkdownElementTypes.LIST_ITEM
    }

    override fun getDefaultAction(): MarkerBlock.ClosingAction {
        return MarkerBlock.ClosingAction.DONE
    }
}
