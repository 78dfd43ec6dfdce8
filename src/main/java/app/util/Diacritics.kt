package app.util

import app.util2.removeDiacritics

/** Whether the two strings are equal once their diacritics (accent marks) are removed. */
fun equalsIgnoreDiacritics(first: String, second: String, ignoreCase: Boolean = false): Boolean =
    first.removeDiacritics().equals(second.removeDiacritics(), ignoreCase)
