package translator

/**
 * One translator of a [translation.TranslatorList]; the list only holds them, so it declares no members.
 */
interface Translator
