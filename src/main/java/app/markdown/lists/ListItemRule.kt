/*
 * Marker block, closed as a CODE_BLOCK, that records code lines as CODE_LINE productions. At
 * construction it adds one CODE_LINE from the start position to the end of its line. At each line
 * boundary it looks for the next non-empty line under the same constraints; if that line's content
 * has code-block indent, it adds a CODE_LINE for the line after pos without its constraint prefix
 * and stays open with CANCEL, otherwise it closes with DEFAULT.
 */
package app.markdown.lists

import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownParsingException
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.ProductionHolder
import org.intellij.markdown.parser.constraints.MarkdownConstraints
import org.intellij.markdown.parser.constraints.applyToNextLineAndAddModifiers
import org.intellij.markdown.parser.constraints.getCharsEaten
import org.intellij.markdown.parser.markerblocks.MarkdownParserUtil
import org.intellij.markdown.parser.markerblocks.MarkerBlock
import org.intellij.markdown.parser.markerblocks.MarkerBlockImpl
import org.intellij.markdown.parser.sequentialparsers.SequentialParser

/**
 * The superclass receives productionHolder.mark(), so the marker is opened before init adds the
 * first production.
 */
class ListItemRule(myConstraints: MarkdownConstraints, productionHolder: ProductionHolder, startPosition: LookaheadText.Position) : MarkerBlockImpl(myConstraints, productionHolder.mark()) {
    private val productionHolder: ProductionHolder

    /**
     * Starts at -1 so the first call never returns early; afterwards it holds the end of the last
     * line given a CODE_LINE.
     */
    private var lastProcessedOffset = -1  // Track the last processed position

    init {
        this.productionHolder = productionHolder
        // Covers startPosition up to its line end, or up to the end of input on the last line.
        val markerProduction = SequentialParser.Node(IntRange(startPosition.offset, startPosition.nextLineOrEofOffset), MarkdownTokenTypes.CODE_LINE)
        this.productionHolder.addProduction(listOf(markerProduction))
    }

    override fun calcNextInterestingOffset(pos: LookaheadText.Position): Int {
        return (pos.nextLineOrEofOffset)
    }

    override fun doProcessToken(pos: LookaheadText.Position, currentConstraints: MarkdownConstraints): MarkerBlock.ProcessingResult {
        // Check if this line has already been processed
        if (pos.offset < lastProcessedOffset) {
            return MarkerBlock.ProcessingResult.CANCEL
        }

        // Positions inside a line leave the block open and add nothing.
        if (pos.offsetInCurrentLine != -1) {
            return MarkerBlock.ProcessingResult.CANCEL
        }

        if (pos.offsetInCurrentLine != -1) {
            throw MarkdownParsingException("")
        }
        // With no later non-empty line under these constraints, the code block ends here.
        val nextPos = MarkdownParserUtil.findNonEmptyLineWithSameConstraints(constraints, pos)
            ?: return MarkerBlock.ProcessingResult.DEFAULT
        val innerConstraints = constraints.applyToNextLineAndAddModifiers(nextPos)
        // Skips the characters the constraint prefix takes on that line plus one; with 2 eaten it
        // moves 3 characters past nextPos.
        val contentStartPos = nextPos.nextPosition(
            innerConstraints.getCharsEaten(nextPos.currentLine) + 1
        )
        if (contentStartPos != null) {
            val spacePos = contentStartPos.charsToNonWhitespace()
            // A missing offset counts as zero
            val realNonspacePos = contentStartPos.nextPosition(spacePos ?: 0)
            if (realNonspacePos != null) {
                // A following line without code-block indent closes the block, and the current
                // line gets no CODE_LINE.
                if (!MarkdownParserUtil.hasCodeBlockIndent(realNonspacePos, innerConstraints)) {
                    return MarkerBlock.ProcessingResult.DEFAULT
                }
                // For example, offset = 10 and getCharsEaten(...) = 2 give startIndex 13.
                val startIndex = pos.offset + 1 + constraints.applyToNextLineAndAddModifiers(pos).getCharsEaten(pos.currentLine)
                val range = IntRange(startIndex, pos.nextLineOrEofOffset)
                // Empty or inverted ranges add nothing; startIndex 13 with nextLineOrEofOffset = 13 has length 0.
                if (range.last - range.first > 0) {
                    val contentProduction = SequentialParser.Node(range, MarkdownTokenTypes.CODE_LINE)
                    productionHolder.addProduction(listOf(contentProduction))
                }
                // Later calls with offset below this value return early at the top.
                lastProcessedOffset = pos.nextLineOrEofOffset  // Update the last processed offset

                return MarkerBlock.ProcessingResult.CANCEL
            }
        }
        // Reached when the content start or the first non-space position lies past the input,
        // which also closes the block.
        return MarkerBlock.ProcessingResult.DEFAULT
    }

    override fun isInterestingOffset(pos: LookaheadText.Position): Boolean {
        return true
    }

    override fun allowsSubBlocks(): Boolean {
        return false
    }

    override fun getDefaultNodeType(): IElementType {
        return MarkdownElementTypes.CODE_BLOCK
    }

    override fun getDefaultAction(): MarkerBlock.ClosingAction {
        return MarkerBlock.ClosingAction.DONE
    }
}
