/*
 * Generic list-mapping helpers, offered both as object functions and as List extensions that
 * forward to them. The indexed variant passes each item together with its zero-based position.
 */
package mapper

internal object ListMapper {

    fun <I, O> mapList(input: List<I>, mapSingle: (I) -> O): List<O> =
        input.map { mapSingle(it) }

    fun <I, O> mapListIndexed(input: List<I>, mapSingle: (I, Int) -> O): List<O> =
        input.mapIndexed { index, item -> mapSingle(item, index) }
}

internal fun <I, O> List<I>.mapList(mapSingle: (I) -> O): List<O> = ListMapper.mapList(this, mapSingle)

internal fun <I, O> List<I>.mapListIndexed(mapSingle: (I, Int) -> O): List<O> = ListMapper.mapListIndexed(this, mapSingle)
