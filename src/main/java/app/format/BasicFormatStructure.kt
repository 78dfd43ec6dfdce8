/*
 * Wraps a single directive as a format part, delegating parser and formatter to it; equality
 * follows the directive.
 */
package app.format

class BasicFormatStructure<T>(val directive: Directive<T>) : FormatPart<T>
{
    override fun parser() = directive.parser()

    override fun formatter() = directive.formatter()

    override fun equals(other: Any?) =
        other is BasicFormatStructure<*> &&
            directive == other.directive

    override fun hashCode() = directive.hashCode()

    override fun toString() = "BasicFormatStructure($directive)"
}
