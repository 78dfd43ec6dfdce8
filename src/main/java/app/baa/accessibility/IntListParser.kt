/*
 * Parses a semicolon-separated list such as "3;10;25" into [3, 10, 25]. Any part that is not an
 * integer, such as " 3", makes the whole result null.
 */
package app.baa.accessibility

import app.util3.Transformer

class IntListParser : Transformer<String, List<Int>?> {

    override fun invoke(inputModel: String): List<Int>? {
        return try {
            inputModel.split(";").map { it.toInt() }.toList()
        } catch (exception: NumberFormatException) {
            null
        }
    }

}
