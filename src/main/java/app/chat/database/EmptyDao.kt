package app.chat.database

import w3.w

internal class EmptyDao(private val database: w) : EmptyDaoBase() {

    companion object {
        /**
         * This DAO needs no type converters, so the list is always empty.
         */
        fun getRequiredConverters(): List<og1.d_2<*>> = emptyList()
    }
}
