package app.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import bb1.o_2
import com.mikepenz.markdown.model.MarkdownTypography as z
import app.markdown.b_2
import app.syntax.a_2
import app.syntax.d_2
import app.syntax.f

/**
 * Depth-first, pre-order search. A child is compared before its own descendants, and earlier
 * siblings' subtrees come before later siblings. This node itself is never compared.
 */
internal fun a_2.findNodeByType(type: xm1.a_2): a_2? {
    children.forEach { child ->
        if (child.type == type) return child
        else child.findNodeByType(type)?.let { return it }
    }
    return null
}

/**
 * The background always comes from f(). The color from e() replaces j()'s color only when e() is
 * not Color.Unspecified.
 */
internal val z.codeSpanStyle: SpanStyle
    @Composable
    get() = if (o_2.G().current.e() != Color.Unspecified) {
        this.j().copy(
            color = o_2.G().current.e(),
            background = o_2.G().current.f()
        )
    } else {
        this.j()
            .copy(background = o_2.G().current.f())
    }
        .toSpanStyle()

internal fun a_2.getPlainText(allFileText: CharSequence): String {
    val text = d_2.b(this, allFileText).toString()
    return b_2.a.b(text, false, true)
}

/**
 * Drops the first and last node and returns a view backed by this list. Lists of fewer than two
 * nodes throw.
 */
internal fun List<a_2>.trimDelimiters(): List<a_2> = this.subList(1, this.size - 1)

/**
 * Returns these nodes with the matching leaf nodes retyped to [targetType], recursing into composite nodes.
 */
internal fun List<a_2>.replaceNodeTypes(targetType: xm1.a_2 = xm1.d_2.b): List<a_2> =
    this.map {
        // The list is mapped, not changed in place. Unmatched nodes are returned as the same
        // instances.
        when (it) {
            is f -> if (it.type == cn1.e.d || it.type == xm1.c_2.w) {
                f(targetType, it.b(), it.a())
            } else it

            is ym1.e -> ym1.e(
                it.type,
                (it.children.replaceNodeTypes(targetType))
            )

            else -> it
        }
    }
