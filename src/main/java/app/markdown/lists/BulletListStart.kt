/*
 * Implements a table-parser state for a list start that only begins at positions whose
 * getNonSpaceIndex is -1. It measures the indent against the initial constraints and skips past
 * it. It then merges the constraints at the new position and proceeds only when they still match;
 * otherwise it fails. The list character chosen at construction picks the span marker.
 */
package app.markdown.lists

import markdown.ast.MarkdownElementTypes
import markdown.constraints.Constraints
import markdown.constraints.matches
import markdown.constraints.merge
import markdown.parser.Lines
import markdown.parser.MarkerHolder.Marker
import markdown.table.AbstractTableState
import markdown.table.TableAction
import markdown.table.TableUtils
import org.intellij.markdown.MarkdownParsingException

class BulletListStart(
  myConstraints: Constraints,
  marker: Marker,
  private val listType: Char
) : AbstractTableState(myConstraints, marker) {
  override fun isStart(pos: Lines.Position): Boolean = pos.getNonSpaceIndex() == -1

  override fun isLazy() = true

  /**
   * Falls back to -1 when the position has no number.
   */
  override fun computeOffset(pos: Lines.Position): Int = pos.getNumber() ?: -1

  override fun computeResult(
    pos: Lines.Position,
    currentConstraints: Constraints
  ): TableAction.Result {
    if (pos.getNonSpaceIndex() != -1) {
      // computeResult keeps the same precondition as isStart and rejects any other position with
      // an exception rather than a fail result.
      throw MarkdownParsingException("")
    }
    val indent = TableUtils.measureIndent(pos, initialConstraints)
    // An indent of 0 to 2 continues, while 3 or more fails.
    if (indent >= 3) {
      return TableAction.Result.fail()
    }

    // A null result from skipLines also fails.
    val posAfterIndent = TableUtils.skipLines(pos, indent) ?: return TableAction.Result.fail()

    val index = merge(initialConstraints, posAfterIndent)

    return if (matches(index, initialConstraints)) {
      TableAction.Result.proceed()
    } else {
      TableAction.Result.fail()
    }
  }

  override fun getDefaultAction() = TableAction.Next.DONE

  /**
   * For example '*' gives UNORDERED_LIST, while any character other than '-', '*' or '+' gives
   * ORDERED_LIST.
   */
  override fun getSpanMarker() = when (listType) {
    '-', '*', '+' -> MarkdownElementTypes.UNORDERED_LIST
    else -> MarkdownElementTypes.ORDERED_LIST
  }
}
