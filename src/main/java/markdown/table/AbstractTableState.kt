/*
 * Base for table parsing states that caches one result tied to a line number. nextResult reports
 * stale once a result is cached for another line, and reports no match when the offset is -1,
 * ahead of pos, or behind pos at a line where isValidAt fails. Otherwise it returns the cached
 * result or asks the subclass to compute one. Subclasses store a result only by calling setResult.
 * processAction resolves DEFAULT to the subclass default and runs it against the marker.
 */
package markdown.table

import markdown.ast.MarkdownElementType
import markdown.constraints.MarkdownConstraints
import markdown.lookahead.LookaheadText
import markdown.lookahead.ProductionHolder

abstract class AbstractTableState(
    final override val constraints: MarkdownConstraints,
    private val marker: ProductionHolder.Marker,
) : TableState {

    // An offset of -1 is never recomputed and never matches
    private var offset = -2
    /**
     * Set only through setResult, together with offset; computeResult's return value is not stored
     * here on its own.
     */
    private var cachedResult: TableState.Result? = null

    final override fun nextResult(
        pos: LookaheadText.Position,
        currentConstraints: MarkdownConstraints,
    ): TableState.Result {
        return when {
            offset != pos.lineNumber && cachedResult != null-> TableState.Result.stale() // stale
            offset == -1 || offset > pos.lineNumber -> TableState.Result.noMatch()
            // The starting offset of -2 is below any line number, so the first query goes through
            // isValidAt before anything is computed.
            offset < pos.lineNumber && !isValidAt(pos) -> TableState.Result.noMatch() // no match
            else -> cachedResult ?: computeResult(pos, currentConstraints)
        }
    }

    /**
     * Once a result is cached, the next offset is always the following line, so the caller moves
     * on one line at a time.
     */
    final override fun getNextOffset(pos: LookaheadText.Position): Int {
        // Already cached
        if (cachedResult != null) {
            return pos.lineNumber + 1
        }

        // Recomputes only when the stored offset has been reached or passed; a future offset is
        // returned unchanged and -1 stays -1.
        if (offset != -1 && offset <= pos.lineNumber) {
            offset = computeOffset(pos)
        }
        return offset
    }

    protected abstract fun computeOffset(pos: LookaheadText.Position): Int

    override fun processAction(action: TableState.Action): Boolean {

        val finalAction = if (action == TableState.Action.DEFAULT) {
            getDefaultAction()
        } else {
            action
        }
        // The action runs even when it is NOTHING.
        finalAction.execute(marker, getSpanMarker())

        // True means the resolved action had an effect; a DEFAULT that resolves to NOTHING also
        // gives false.
        return finalAction != TableState.Action.NOTHING
    }

    abstract fun getSpanMarker(): MarkdownElementType

    protected fun getInitialConstraints(): MarkdownConstraints = constraints

    protected abstract fun getDefaultAction(): TableState.Action

    protected abstract fun computeResult(
        pos: LookaheadText.Position,
        currentConstraints: MarkdownConstraints,
    ): TableState.Result

    protected fun setResult(offset: Int, result: TableState.Result) {
        this.offset = offset
        cachedResult = result
    }
}
