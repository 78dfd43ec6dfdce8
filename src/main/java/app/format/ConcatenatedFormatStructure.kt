package app.format

import app.parser.ConcatenatedParser
import app.parser.Parser
import app.parser2.combine

open class ConcatenatedFormatStructure<T>(val formats: List<FormatPart<T>>) : Format<T>
{
    override fun parser(): Parser<T>
    {
        val subParsers = formats.map(FormatPart<T>::parser)

        // A single part uses its own parser directly. Zero or several parts are parsed one after
        // another, in list order, as formatter() writes them.
        return subParsers.singleOrNull() ?: ConcatenatedParser(subParsers)
    }

    /**
     * Part formatters are combined in list order.
     */
    override fun formatter() = formats.map(FormatPart<T>::formatter).combine()

    override fun equals(other: Any?) =
        other is ConcatenatedFormatStructure<*> &&
            formats == other.formats

    override fun hashCode() = formats.hashCode()

    override fun toString() = "ConcatenatedFormatStructure(" +
        formats.joinToString(separator = ", ") + ")"
}
