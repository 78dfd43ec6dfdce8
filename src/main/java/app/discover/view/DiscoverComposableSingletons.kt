/*
 * Keeps composable lambdas as single shared values so that callers reuse one instance each. Two
 * are public: a loading card for lazy list items and a centered progress spinner. Two private ones
 * render fixed sample content through showDiscoverGrid and showArticleCard.
 */
package app.discover.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lorvirio.alarmmobile.android.feature.discover.webservices.models.DiscoverArticleGroupItem
import com.lorvirio.alarmmobile.android.feature.discover.webservices.models.DiscoverArticleItem
import app.ui.component.ProgressIndicators
import kotlinx.collections.immutable.persistentListOf
import app.resources2.StringResources

@Suppress("ktlint:standard:property-naming")
object DiscoverComposableSingletons {
    /**
     * Has a LazyItemScope receiver, so it can be given directly as item content in a lazy list.
     */
    val lambda: @Composable LazyItemScope.() -> Unit = {
        showLoadingCard()
    }

    /**
     * Fills all available space and centers the spinner in it.
     */
    val lambda2: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ProgressIndicators.CircularProgressIndicator()
        }
    }

    /**
     * Shows one group named "Section Name" holding two articles without authors, one flagged new.
     * The first callback always returns null and the second ignores its arguments.
     */
    private val lambda3: @Composable () -> Unit =
        {
            showDiscoverGrid(
                persistentListOf(
                    *arrayOf(
                        DiscoverArticleGroupItem(
                            listOf(
                                DiscoverArticleItem(
                                    authorName = null,
                                    title =
                                        "Another Interesting Article Title that might be long.",
                                    isNew = true
                                ),
                                DiscoverArticleItem(
                                    authorName = null,
                                    title = "Another Interesting Article Title",
                                    isNew = false
                                )
                            ),
                            "Section Name"
                        )
                    )
                ),
                { _, _ -> null },
                { _, _ ->
                }
            )
        }

    /**
     * Passes the no_discover_article_image string as the first argument, a fixed sample title and
     * isNew false.
     */
    private val lambda4: @Composable () -> Unit =
        {
            showArticleCard(
                stringResource(StringResources.no_discover_article_image),
                "Interesting Article Title",
                isNew = false
            )
        }
}
