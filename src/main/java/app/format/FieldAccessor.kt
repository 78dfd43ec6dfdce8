/*
 * Accessor whose requireValue throws IllegalStateException naming the field when readValue returns
 * null.
 */
package app.format

import app.parser2.PropertyAccessor

interface FieldAccessor<Target, Type> : PropertyAccessor<Target, Type>
{
    fun readValue(container: Target): Type?

    fun requireValue(container: Target): Type =
        readValue(container) ?: throw IllegalStateException("Field $name is not set")
}
