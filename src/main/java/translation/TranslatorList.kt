/*
 * Holds a fixed list of Translator instances given at construction.
 */
package translation

import translator.Translator

class TranslatorList(val translators: List<Translator>)
