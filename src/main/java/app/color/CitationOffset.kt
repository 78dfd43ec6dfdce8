package app.color

/** Where the marker of citation [citationNumber] (1-based) goes in a message's text. */
data class CitationOffset(val citationNumber: Int, val offset: Int)
