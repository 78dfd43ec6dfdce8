package app.scope

import app.classid.FqName
import builtins.Builtins

/**
 * This is the annotation name NoAnnotationFilter tests, so changing it changes that filter.
 */
val key: FqName = Builtins.FQ_NAMES.any
