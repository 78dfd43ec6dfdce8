package app.scope

import app.classid.ClassId
import app.classid.FqName
import app.classid.Name
import descriptors.ClassDescriptor

interface ClassifierResolver {

    fun isVisible(fromFqName: FqName, functionName: Name): Boolean

    /**
     * The return type is non-null, so a miss cannot come back as null.
     */
    fun resolveClass(classId: ClassId): ClassDescriptor

    fun resolveSubclasses(fromFqName: FqName): Collection<ClassDescriptor>
}
