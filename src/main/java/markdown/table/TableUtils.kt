/*
 * Line-scanning helpers for table parsing that walk LookaheadText positions under Markdown
 * constraints. They measure how many lines continue a block, find the next non-blank line, skip a
 * number of line ends, detect code indentation and test for whitespace-only text.
 */
package markdown.table

import markdown.constraints.ConstraintUtils
import markdown.constraints.MarkdownConstraints
import markdown.lookahead.LookaheadText
import org.intellij.markdown.MarkdownParsingException
import text.token.CodePoints

object TableUtils {

    /**
     * Counts the lines from [pos] onward that continue under [constraints], returning at most 5.
     */
    fun measureIndent(pos: LookaheadText.Position, constraints: MarkdownConstraints): Int {
        val codePoints = CodePoints
        // Precondition: pos.offsetInLine must be -1, otherwise a MarkdownParsingException with an
        // empty message is thrown.
        if (pos.offsetInLine != -1) {
            throw MarkdownParsingException("")
        }
        // A line continues when its constraints keep the given ones as a prefix, and either its
        // indent reaches the line end or the position just past the indent has no eolChar.
        val predicate: (LookaheadText.Position) -> Boolean = { pt ->
            val ptConstraints = constraints.applyTo(pt)
            val prefixIndent = ConstraintUtils.getIndent(ptConstraints, pt.text)
            ConstraintUtils.isPrefixOf(ptConstraints, constraints) &&
                    (prefixIndent >= pt.text.length || pt.move(prefixIndent + 1)?.eolChar() == null)
        }
        var ret = 1
        var currentPos = pos
        // Counting starts at 1 for pos itself; if the predicate holds for two lines and fails on
        // the third, ret goes 1 to 2 to 3 and 3 is returned. Running out of lines stops without
        // incrementing.
        while (predicate(currentPos)) {
            currentPos = currentPos.next() ?: break
            ret++
            if (ret > 4) break
        }
        return ret
    }

    fun findNonBlankPosition(
        constraints: MarkdownConstraints,
        pos: LookaheadText.Position,
    ): LookaheadText.Position? {
        var currentPos: LookaheadText.Position? = pos
        while (currentPos != null) {
            val ptConstraints = ConstraintUtils.applyToPosition(constraints, currentPos)
            // The walk stops at the first line whose constraints no longer extend and match the
            // given ones, returning null.
            if (!ConstraintUtils.isPrefixOf(ptConstraints, constraints) || !ConstraintUtils.isCompatibleWith(
                    ptConstraints,
                    constraints
                )
            ) {
                break
            }
            val stripped = ConstraintUtils.stripPrefix(ptConstraints, currentPos.text)
            if (!isBlank(stripped)) return currentPos
            currentPos = currentPos.next()
        }
        return null
    }

    fun skipLines(pos: LookaheadText.Position, eolsToSkip: Int): LookaheadText.Position? {
        var currentPos = pos
        // Takes eolsToSkip - 1 steps with next(); for values of 1 or less no step is taken. It
        // returns null if the text ends first.
        for (i in 0 until eolsToSkip - 1) {
            currentPos = currentPos?.next() ?: return null
        }
        // Then advances until a position with a non-null eolChar, which may be the current one; if
        // the text ends first, the result is null.
        while (true) {
            if (currentPos?.eolChar() != null) break
            currentPos = currentPos?.next() ?: return null
        }
        return currentPos
    }

    /**
     * Whether the position lies at least four columns past the indent of [constraints],
     * or a tab occurs between that indent and the position.
     */
    fun hasCodeIndent(pos: LookaheadText.Position, constraints: MarkdownConstraints): Boolean {
        val prefixIndent = ConstraintUtils.getIndent(constraints, pos.text)
        return when {
            // With an indent of 2, offset 6 gives true and offset 1 gives false; offset 4 looks
            // for a tab at indexes 2 through 4, including the character at the position itself.
            pos.offsetInLine >= prefixIndent + 4 -> true
            prefixIndent > pos.offsetInLine -> false
            else -> (prefixIndent..pos.offsetInLine).any { pos.text[it] == '\t' }
        }
    }

    /**
     * Only spaces and tabs count as blank; an empty sequence is blank.
     */
    fun isBlank(s: CharSequence): Boolean {
        for (ch in s) {
            if (ch != ' ' && ch != '\t') {
                return false
            }
        }
        return true
    }
}
