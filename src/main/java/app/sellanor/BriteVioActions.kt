/*
 * Declares the fetch, reorder and delete operations a view can request.
 */
package app.sellanor

import app.controller.ViewCallbacks

interface BriteVioActions : ViewCallbacks {
    fun fetchBriteVio()
    fun reorderBriteVio(ids: Iterable<Long>)
    fun deleteBriteVio(ids: Iterable<Long>)
}
