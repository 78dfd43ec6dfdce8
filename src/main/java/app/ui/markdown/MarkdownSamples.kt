package app.ui.markdown

// Only the paragraph and table components are given; 3661823 is the bit mask of parameters left at their defaults.
fun buildDefaultSample(): cb1.e = cb1.f.d(
    null, null, null, null, null, null, null, null, null, null, null, null, null,
    MarkdownComponents.lambda1,
    null, null, null, null, null,
    MarkdownComponents.lambda2,
    null, null,
    3661823, null
)

/**
 * Every argument is defaults.u() except the 2nd (lambda3), the 14th (lambda1) and the last (null).
 * lambda1 sits 14th here and in buildDefaultSample.
 */
fun buildFullSample(): cb1.e {
    val defaults = cb1.b_2.a
    return cb1.f.c(
        defaults.u(),
        MarkdownComponents.lambda3,
        defaults.u(),
        defaults.u(),
        defaults.u(),
        defaults.u(),
        defaults.u(),
        defaults.u(),
        defaults.u(),
        defaults.u(),
        defaults.u(),
        defaults.u(),
        defaults.u(),
        MarkdownComponents.lambda1,
        defaults.u(),
        defaults.u(),
        defaults.u(),
        defaults.u(),
        defaults.u(),
        defaults.u(),
        defaults.u(),
        null
    )
}
