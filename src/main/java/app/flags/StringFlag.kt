package app.flags

/**
 * A text setting beside the boolean [featureflag.FeatureFlag]s. Nothing in the app overrides a flag
 * at run time, so each one answers its [defaultValue].
 */
abstract class StringFlag {

    abstract val defaultValue: String

    fun get(): String = defaultValue
}
