// Stand-in for com.yandex.div.core.expression.variables.DivVariableController (DivKit, which no
// registry serves): the variables by name.
package com.yandex.div.core.expression.variables

import com.yandex.div.data.Variable

class DivVariableController {
    private val variables = LinkedHashMap<String, Variable>()

    /** Declares the variable, or gives its value to the one already declared under that name. */
    @Synchronized
    fun putOrUpdate(variable: Variable) {
        val existing = variables[variable.name]
        if (existing == null) {
            variables[variable.name] = variable
        } else {
            existing.setValue(variable)
        }
    }

    @Synchronized
    fun get(name: String): Variable? = variables[name]
}
