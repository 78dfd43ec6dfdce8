/*
 * Describes a class: its kind, supertypes, member collections, companion object and modifier
 * flags. isBuiltinObjectOverride reads isValue from here.
 */
package app.model7

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassBody: Callable2, Declared,
    TypeParameterOwner {
    val kind: SourceKind
    val supertypes: Collection<SupertypeRef>
    val nestedNames: Collection<Name>
    val methods: Collection<Method2>
    val functions: Collection<Function>
    val fields: Collection<Field2>
    val properties: Collection<Property2>
    val companionObject: ClassBody?
    val isValue: Boolean
    val isSuspend: Boolean
    val isInterface: Boolean
    val isFunInterface: Boolean
    val isActual: Boolean
    val isExpect: Boolean
    /**
     * Nullable, so hasObjectParameter treats a class without an id as not Object.
     */
    val classId: FqName?
}
