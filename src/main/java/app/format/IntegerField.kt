package app.format

class IntegerField<Target>(
    override val accessor: FieldAccessor<Target, Int?>,
    val minValue: Int,
    val maxValue: Int,
    override val name: String = accessor.name,
    override val defaultValue: Int? = null,
    override val sign: Sign<Target>? = null
) : AbstractField<Target, Int?>()
{
    // Number of digits needed to print maxValue; only values below 1000 are supported.
    val digitCount = when
    {
        // For example, maxValue 59 gives 2 digits and 999 gives 3; 1000 throws.
        maxValue < 10 -> 1
        maxValue < 100 -> 2
        maxValue < 1000 -> 3
        else -> throw IllegalArgumentException("Max value $maxValue is too large")
    }
}
