package app.variables

/**
 * The template-inputs variable's class: VariableFactory matches it to the "template_inputs" dictionary.
 */
class ConnectionEvent
