package app.annotations

import app.model7.ClassBody
import app.scopes.JavaClassFinder

/**
 * A [ClassResolver] that delegates to a [JavaClassFinder] once it is initialized.
 */
class JavaClassResolverHolder : ClassResolver {
    /**
     * Must be assigned before any resolveClass call; reading it earlier throws.
     */
    lateinit var resolver: JavaClassFinder

    override fun resolveClass(javaClass: ClassBody) = resolver.resolveClass(javaClass)
}
