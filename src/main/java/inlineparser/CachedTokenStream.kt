/*
 * Reads a lexer to the end once, at construction, and then serves its tokens from lists. Every
 * token goes into tokens, and non-whitespace tokens also go into filteredTokens. Each TokenInfo
 * records its index in both lists, with -1 as the filtered index for whitespace. initialize() runs
 * only after all four overridden properties are assigned.
 */
package inlineparser

import markdown.ast.MarkdownElementType
import markdown.ast.MarkdownElementTypes
import text.token.Lexer
import text.token.TokenInfo

class CachedTokenStream(lexer: Lexer) : TokenStream() {

    companion object {
        data class ResultOfCaching(val cachedTokens: List<TokenInfo>, val filteredTokens: List<TokenInfo>)

        private fun isSkippable(elementType: MarkdownElementType?): Boolean {
            return elementType == MarkdownElementTypes.WHITE_SPACE
        }

        private fun cacheTokens(lexer: Lexer): ResultOfCaching {
            val cachedTokens = mutableListOf<TokenInfo>()
            val filteredTokens = mutableListOf<TokenInfo>()
            // A null current type ends the loop and marks the end of the lexer's input.
            while (lexer.currentType != null) {
                val isSkippable = isSkippable(lexer.currentType)
                val tokenInfo = TokenInfo(
                    lexer.currentType,
                    lexer.tokenStart,
                    lexer.tokenEnd,
                    cachedTokens.size,
                    if (isSkippable) -1 else filteredTokens.size
                )
                cachedTokens.add(tokenInfo)
                if (!isSkippable) {
                    filteredTokens.add(tokenInfo)
                }
                lexer.advance()
            }
            return ResultOfCaching(cachedTokens, filteredTokens)
        }
    }


    override val tokens: List<TokenInfo>
    override val filteredTokens: List<TokenInfo>
    override val text: CharSequence
    override val range: IntRange

    init {
        val result = cacheTokens(lexer)
        tokens = result.cachedTokens
        filteredTokens = result.filteredTokens
        text = lexer.text
        // until makes the range exclude rangeEnd.
        range = lexer.rangeStart until lexer.rangeEnd

        initialize()
    }
}
