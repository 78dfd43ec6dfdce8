/*
 * Base field supplying a toString built from name and default value.
 */
package app.format

abstract class AbstractField<Target, Type> : Field<Target, Type>
{
    override fun toString() = "The field $name (default value is $defaultValue)"
}
