/*
 * Annotated class node listing its subclasses, returning ClassBody entries chosen by a name
 * predicate.
 */
package app.model7

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassContainer: Annotated {
    val subclasses: Collection<ClassContainer>
    fun getFunctionsByName(nameFilter: (Name) -> Boolean): Collection<ClassBody>
    val classId: FqName
}
