// Stand-in for com.yandex.div.serialization.Parser and ParsingContext (DivKit, which no registry
// serves): the shape of a two-way JSON parser and the context it runs in.
package com.yandex.div.serialization

import com.yandex.div.json.ParsingEnvironment

interface ParsingContext : ParsingEnvironment

interface Parser<T, V> {
    fun deserialize(context: ParsingContext, data: T): V

    fun serialize(context: ParsingContext, value: V): T
}
