package app.discover.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorvirio.alarmmobile.android.feature.discover.webservices.models.DiscoverArticleGroupItem
import com.lorvirio.alarmmobile.android.feature.discover.webservices.models.DiscoverArticleItem

/**
 * Pages one Discover section. The first page is the articles the section arrived with; each later page
 * is asked for through onLoadMoreContent with the last article's id and the section's id (the
 * presenter's loadMoreContent), as long as the previous answer says the section has more content.
 */
class ArticleGroupPagingSource(
    private val group: DiscoverArticleGroupItem,
    private val onLoadMoreContent: suspend (groupId: String, page: Int) -> DiscoverArticleGroupItem?,
) : PagingSource<String, DiscoverArticleItem>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, DiscoverArticleItem> {
        val lastArticleId = params.key ?: return page(group)
        return try {
            val more = onLoadMoreContent(lastArticleId, group.sectionId)
            if (more == null) LoadResult.Page(emptyList(), null, null) else page(more)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private fun page(item: DiscoverArticleGroupItem): LoadResult.Page<String, DiscoverArticleItem> =
        LoadResult.Page(
            data = item.articleList,
            prevKey = null,
            nextKey = item.articleList.lastOrNull()?.articleId?.takeIf { item.hasMoreContent },
        )

    override fun getRefreshKey(state: PagingState<String, DiscoverArticleItem>): String? = null
}
