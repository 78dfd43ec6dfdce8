/*
 * Format part holding a main format plus alternatives: parsing uses only the main format, while
 * the formatter receives writers from the main format first, then from each alternative in list
 * order.
 */
package app.format

import app.parser2.Formatter

class AlternativesFormat<T>(
    val mainFormat: Format<T>,
    val formats: List<Format<T>>
) : FormatPart<T>
{
    override fun parser() = mainFormat.parser()

    override fun formatter(): Formatter<T>
    {
        val writers = listOf(mainFormat.formatter()) + formats.map { it.formatter() }

        return Formatter(emptyList(), writers)
    }

    override fun equals(other: Any?) =
        other is AlternativesFormat<*> &&
            mainFormat == other.mainFormat &&
            formats == other.formats

    override fun hashCode() = mainFormat.hashCode() * 31 + formats.hashCode()

    override fun toString() = "AlternativesParsing($formats)"
}
