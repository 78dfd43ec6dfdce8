package executable

/**
 * A step that turns an argument into a result; subclasses give [exec].
 */
abstract class Executable<A, R> {
    abstract fun exec(arg: A): R
}
