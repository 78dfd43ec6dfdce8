/*
 * Exposes Int-keyed paging helpers as top-level inline functions and as extensions on PagingState
 * and PagingSource.LoadParams. Each one forwards its arguments unchanged to PagingSourceUtilsImpl.
 * Room types are imported under short aliases, so f0 is a RoomRawQuery and w is a RoomDatabase.
 */
package paging.compat

import androidx.paging.PagingSource as o0_2
import androidx.paging.PagingState as p0_2
import androidx.room.RoomRawQuery as f0
import androidx.room.RoomDatabase as w

inline fun <Value : Any> p0_2<Int, Value>.keyOf(): Int? =
    PagingSourceUtilsImpl.keyOf(this)

inline fun o0_2.LoadParams<Int>.prevKey(upperBound: Int) =
    PagingSourceUtilsImpl.prevKey(this, upperBound)

inline fun o0_2.LoadParams<Int>.nextKey(upperBound: Int, itemsSize: Int) =
    PagingSourceUtilsImpl.nextKey(this, upperBound, itemsSize)

suspend inline fun <Value : Any> loadPage(
    params: o0_2.LoadParams<Int>,
    filterData: f0,
    chunkSize: Int,
    noinline loadItems: suspend (
        filterData: f0,
        pageRequest: Int
    ) -> List<Value>
) = PagingSourceUtilsImpl.loadPage(params, filterData, chunkSize, loadItems)

suspend inline fun refreshKey(
    filterData: f0,
    database: w
) = PagingSourceUtilsImpl.refreshKey(filterData, database)
