/*
 * Wraps an annotated owner in lazily resolved annotations bound to this context.
 */
package app.annotations

import app.functional.adapters.Input2
import app.model7.Annotated

internal fun LazyResolutionContext.createLazyAnnotations(annotationsOwner: Annotated): Input2 =
    LazyAnnotations(this, annotationsOwner)
