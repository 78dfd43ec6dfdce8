/*
 * Declares no members of its own and only extends ValueSupplier with the same type parameter.
 */
package optional

import util.supplier.ValueSupplier

interface OptionalBase<T> : ValueSupplier<T> {}
