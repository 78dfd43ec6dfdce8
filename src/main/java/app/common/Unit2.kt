package app.common

/**
 * The files that import this name use Kotlin's [Unit] under it.
 */
typealias Unit2 = Unit
