/*
 * A function-like mapping from an input model to an output.
 */
package app.util3

interface Transformer<I, O> {
    /**
     * As an operator, an instance can be called directly like a function.
     */
    operator fun invoke(inputModel: I): O
}
