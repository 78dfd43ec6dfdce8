/*
 * Resolves a Java class body to a ClassDescriptor. Source classes with an id come from the
 * resolver cache. Classes with a companionObject link are looked up by name inside that class once
 * it is resolved. All others go through the first package fragment of the id's parent.
 */
package app.scopes

import app.annotations.PackageFragmentProvider
import app.location.LookupSource
import app.model7.ClassBody
import app.model7.SourceKind
import app.resolve.JavaResolverCache
import descriptors.ClassDescriptor

class JavaClassFinder(
    val packageFragmentProvider: PackageFragmentProvider,
    private val javaResolverCache: JavaResolverCache
) {

    fun resolveClass(javaClass: ClassBody): ClassDescriptor? {
        val fqName = javaClass.classId
        if (fqName != null && javaClass.getKind() == SourceKind.SOURCE) {
            return javaResolverCache.getCachedClass(fqName)
        }

        val outerClass = javaClass.companionObject
        // Runs before the null-id check, so a class without an id can still resolve through its
        // linked class.
        if (outerClass != null) {
            val outerDescriptor = resolveClass(outerClass)
            val member = outerDescriptor?.getMemberScope()?.findClassifier(javaClass.getName(), LookupSource.FROM_JAVA_LOADER)
            return member as? ClassDescriptor
        }

        if (fqName == null) {
            return null
        }

        val packageFragment = packageFragmentProvider.getPackageFragments(fqName.parent()).firstOrNull()
        return packageFragment?.findClass(javaClass)
    }
}
