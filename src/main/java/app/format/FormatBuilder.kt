/*
 * Collects format parts in order and builds one concatenation; an added concatenated format is
 * flattened into its parts.
 */
package app.format

class FormatBuilder<T>
{
    private val formats = ArrayList<FormatPart<T>>()

    fun addFormat(format: Format<T>)
    {
        when (format)
        {
            is FormatPart                    -> formats.add(format)
            is ConcatenatedFormatStructure<T> ->
                format.formats.forEach(formats::add)
        }
    }

    fun build(): ConcatenatedFormatStructure<T> = ConcatenatedFormatStructure(formats)
}
