/*
 * A composite node built from the given children whose type is always LIST_ITEM.
 */
package tree

import app.syntax.CompositeNode
import app.syntax.SyntaxNode
import markdown.ast.MarkdownElementTypes

class RootGroup(children: List<SyntaxNode>) : CompositeNode(MarkdownElementTypes.LIST_ITEM, children)
