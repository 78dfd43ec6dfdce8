package featureflag

/**
 * A boolean feature switch. Nothing in the app overrides a flag at run time, so each one answers
 * its [defaultValue].
 */
abstract class FeatureFlag {

    /** The value the feature takes; off unless the flag says otherwise. */
    open fun defaultValue(): Boolean = false

    open val fallbackValue: Any? = null

    open fun isEnabled(): Boolean = defaultValue()

    fun get(): Boolean = isEnabled()
}
