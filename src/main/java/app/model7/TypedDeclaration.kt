/*
 * Type2 whose own type is given as a SupplierType.
 */
package app.model7

import app.supplier.SupplierType

interface TypedDeclaration: Type2 {
    val type: SupplierType
}
