package app.unitlist

/**
 * Id, title and highlight flag are fixed at construction.
 */
abstract class BaseItem<VH : jf1.c_2>(val id: Int, val title: String, val isHighlighted: Boolean) :
    hf1.a_2<VH>()
