/*
 * Holds the self, first, prev, next and last links of a paged response, each defaulting to null.
 */
package com.elnorel.sdk.core.rest

data class Pagination(
        var self: String? = null,
        var first: String? = null,
        var prev: String? = null,
        var next: String? = null,
        var last: String? = null
) {
    companion object {
        const val SIZE = 20
    }
}
