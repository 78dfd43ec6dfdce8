package app.util3

/**
 * Maps one input model to one output model.
 */
interface Transformer<I, O> {
    fun invoke(inputModel: I): O
}
