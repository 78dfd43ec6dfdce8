package app.format

/**
 * Equals and hashCode come from ConcatenatedFormatStructure, so they compare formats only.
 */
class CachedFormatStructure<T>(formats: List<FormatPart<T>>) : ConcatenatedFormatStructure<T>(formats)
{
	// Built once at construction and reused on every call.
	private val cachedParser = super.parser()
	private val cachedFormatter = super.formatter()

	override fun parser() = cachedParser

	override fun formatter() = cachedFormatter
}
