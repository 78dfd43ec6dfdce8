package app.parser2

/**
 * length is a fixed input width, or null when variable; whatThisExpects describes the field in
 * errors.
 */
sealed class Parser2<Receiver>(open val length: Int?, val whatThisExpects: String?) {

    /*
     * Returns null if the input between start and end matches,
     * otherwise the error describing the mismatch.
     */
    abstract fun match(storage: Receiver, input: CharSequence, start: Int, end: Int): ParseError?
}
