/*
 * Implements a table-parser state that stops at positions with a non-space index. At other
 * positions it checks the indent, the merged constraints and the following position. The
 * caller-supplied interruptsParagraph predicate decides that last step, and the state always
 * reports a PARAGRAPH span.
 */
package app.markdown.lists

import markdown.ast.MarkdownElementTypes
import markdown.constraints.Constraints
import markdown.constraints.isSublistOf
import markdown.constraints.merge
import markdown.constraints.offsetOf
import markdown.parser.Lines
import markdown.parser.MarkerHolder.Marker
import markdown.table.AbstractTableState
import markdown.table.TableAction
import markdown.table.TableUtils
import org.intellij.markdown.MarkdownParsingException

class OrderedListStart(
  constraints: Constraints,
  marker: Marker,
  private val interruptsParagraph: (Lines.Position, Constraints) -> Boolean
) : AbstractTableState(constraints, marker) {

  /**
   * Every position counts as a start, so all filtering happens in computeResult.
   */
  override fun isStart(pos: Lines.Position) = true

  override fun isLazy() = false

  override fun computeOffset(pos: Lines.Position): Int = pos.getOffset()

  override fun computeResult(
    pos: Lines.Position,
    currentConstraints: Constraints
  ): TableAction.Result {
    if (pos.getNonSpaceIndex() != -1) {
      // Any position whose getNonSpaceIndex is not -1 stops here, so the later steps only see
      // positions where it is -1.
      return TableAction.Result.stop()
    }

    if (pos.getNonSpaceIndex() != -1) {
      throw MarkdownParsingException("")
    }

    val indent = TableUtils.measureIndent(pos, initialConstraints)
    // An indent of 2 or more fails, which is stricter than the bullet-list state's limit of 3.
    if (indent >= 2) {
      return TableAction.Result.fail()
    }

    val index = merge(initialConstraints, pos)

    // The merged constraints must be a sublist of the initial ones, or the state fails.
    if (!index.isSublistOf(initialConstraints)) {
      return TableAction.Result.fail()
    }

    // Looks at the position one past the merged constraints' offset on the current line.
    val nextPosition = pos.positionAt(index.offsetOf(pos.getLineNumber()) + 1)
    // Stops only when that position exists and the predicate reports no interruption. A null
    // position or an interruption falls through to fail.
    if (nextPosition != null && !interruptsParagraph(nextPosition, index)) {
      return TableAction.Result.stop()
    }

    return TableAction.Result.fail()
  }

  override fun getDefaultAction() = TableAction.Next.DONE

  override fun getSpanMarker() = MarkdownElementTypes.PARAGRAPH
}
