/*
 * Exposes an owner's declared annotations as resolved annotations, resolving each declaration
 * through a function built by the context's storage manager. Lookups by name try the owner's own
 * declaration first and fall back to resolving the name against the owner.
 */
package app.annotations

import app.classid.FqName
import app.functional.adapters.Checkable
import app.functional.adapters.Input2
import app.mapping.AnnotationResolver
import app.model7.Annotated
import app.model7.ClassDeclaration
import app.ui.binding5.SafeActionScheduler

internal class LazyAnnotations(
    private val c: LazyResolutionContext,
    private val annotationOwner: Annotated,
    private val includeDefaults: Boolean = false
) : Input2 {

    override fun findAnnotation(fqName: FqName): Checkable? {
        val annotation = annotationOwner.findAnnotation(fqName)
        if (annotation != null) {
            val resolved = annotationCache.invoke(annotation)
            if (resolved != null) {
                return resolved
            }
        }
        // Reached when the owner has no declaration with this name or that declaration resolves to
        // null.
        return AnnotationResolver.resolveFqName(fqName, annotationOwner, c)
    }

    /**
     * A synthetic owner never counts as empty, even with no declared annotations.
     */
    override fun isEmpty() = annotationOwner.annotations.isEmpty() && !annotationOwner.isSynthetic

    override fun iterator(): Iterator<Checkable> {
        val annotationsFromType = (annotationOwner.annotations)
            .asSequence()
            .map(annotationCache)

        val defaultAnnotation =
            AnnotationResolver.resolveFqName(
                SafeActionScheduler.AccessControlDashboardCard.defaultAnnotationName,
                annotationOwner,
                c
            )

        // The default-name result is appended last, and nulls from either source are dropped.
        return (annotationsFromType + defaultAnnotation)
            .filterNotNull()
            .iterator()
    }

    private val annotationCache = c.components.storageManager.createMatcher { annotation: ClassDeclaration ->
        AnnotationResolver.resolveLazy(annotation, c, includeDefaults)
    }
}
