/*
 * Builds the lookup of default-nullability rules keyed by annotation name. A strict set marks
 * elements as not-null or forced-flexible, and a lenient set covers value parameters only. The
 * merged map joins both sets.
 */
package nullability

import app.classid.FqName
import mapping.Nullability
import mapping.NullabilityQualifier

/**
 * All five applicability positions, shared by every strict entry.
 */
private val allTargets = listOf(
    AnnotationQualifierApplicabilityType.FIELD,
    AnnotationQualifierApplicabilityType.METHOD_RETURN_TYPE,
    AnnotationQualifierApplicabilityType.VALUE_PARAMETER,
    AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS,
    AnnotationQualifierApplicabilityType.TYPE_USE
)
/**
 * Limits the lenient rules to method parameters only.
 */
private val valueParameterTargets = listOf(
    AnnotationQualifierApplicabilityType.VALUE_PARAMETER
)

/**
 * Both not-null entries pass false explicitly, which overrides the constructor default of true for
 * NOT_NULL. The flexible entry falls back to that default, which is false because its nullability
 * is not NOT_NULL.
 */
val defaultQualifiersStrict = mapOf(
    QualifierAnnotationNames.nonNull() to
            JavaDefaultQualifiers(
                NullabilityQualifier(Nullability.NOT_NULL),
                allTargets,
                false
            ),
    QualifierAnnotationNames.nonNullTypeUse() to
            JavaDefaultQualifiers(
                NullabilityQualifier(Nullability.NOT_NULL),
                allTargets,
                false
            ),
    QualifierAnnotationNames.flexible() to
            JavaDefaultQualifiers(
                NullabilityQualifier(Nullability.FORCE_FLEXIBILITY),
                allTargets
            )
)

/**
 * nonNullParameter relies on the default, so its definitelyNotNull is true. For nullableParameter
 * it is false.
 */
private val defaultQualifiersLenient = mapOf(
    QualifierAnnotationNames.nonNullParameter() to
            JavaDefaultQualifiers(
                NullabilityQualifier(Nullability.NOT_NULL),
                valueParameterTargets
            ),
    QualifierAnnotationNames.nullableParameter() to
            JavaDefaultQualifiers(
                NullabilityQualifier(Nullability.NULLABLE),
                valueParameterTargets
            )
)

/**
 * With map plus, the right-hand map wins on a duplicate key, so a lenient entry would replace a
 * strict entry with the same name.
 */
val defaultQualifiersAll: Map<FqName, JavaDefaultQualifiers> =
    defaultQualifiersStrict + defaultQualifiersLenient
