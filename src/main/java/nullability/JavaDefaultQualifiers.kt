/*
 * One default-nullability rule: a qualifier, where it applies, and a definitelyNotNull flag that
 * defaults to true only for NOT_NULL.
 */
package nullability

import mapping.Nullability
import mapping.NullabilityQualifier

data class JavaDefaultQualifiers(
    val nullabilityQualifier: NullabilityQualifier,
    val qualifierApplicabilityTypes: Collection<AnnotationQualifierApplicabilityType>,
    val definitelyNotNull: Boolean = (nullabilityQualifier.nullability === Nullability.NOT_NULL)
)
