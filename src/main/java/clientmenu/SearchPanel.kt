/*
 * Builds a Material 3 search bar for conversation entries whose expanded body switches between
 * recent queries, matching results and empty-state placeholders. SearchPanel keeps only two pieces
 * of state, the expanded flag and a FocusRequester. The query text, history and results all come
 * from the caller, and edits, history removals and result picks go back out through its callbacks.
 * The expanded flag drives the SearchBar, the input field's trailing icon, the bar's horizontal
 * padding and whether inactiveSearchContent is drawn below the bar. The same FocusRequester is
 * attached to the input field, and recent-query rows use it to move focus back there after a
 * history entry is picked.
 */
package clientmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.attachment.SenderAndTimestamp
import app.color.emptyString
import app.color.displayName
import app.color.rawText
import app.color.resolveTintColorFor
import app.messaging.ui.ConversationItem
import app.messaging.ui.SmiStrings
import app.theme.Dimensions
import app.theme.Dimensions.Spacing
import app.theme.getBranding
import app.theme.getIcons
import actionbutton.ParticipantAvatar

/**
 * Writes the flag directly, so any composable that read the state recomposes with the new value.
 */
private fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setStateFlag(state: MutableState<Boolean>, value: Boolean) {
    setStateValue(state, value)
}

/**
 * Reading through this helper inside a composable still subscribes that composable to the state,
 * because it reads state.value.
 */
private fun getStateFlag(state: MutableState<Boolean>): Boolean = state.value

@Composable
private fun SearchResultItem(
    item: ConversationItem.ConversationEntryItem,
    onResultSelect: (ConversationItem.ConversationEntryItem) -> Unit,
) {
    // An entry without raw text renders nothing at all, not even its avatar or timestamp, so the
    // list can show fewer rows than results.size.
    val mainText = item.rawText() ?: return

    // The whole row is one click target, and it hands the full entry back, not just its text.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .semantics {
                    // The Button role lets accessibility services announce the row as something
                    // that can be activated.
                    role = Role.Button
                }
                .clickable { onResultSelect(item) },
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        verticalAlignment = Alignment.Bottom,
    ) {
        ParticipantAvatar(
            name = item.displayName,
            roleType = item.sender.roleType,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing4),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = mainText,
                modifier = Modifier.padding(vertical = Spacing.spacing2),
                style = MaterialTheme.typography.bodyMedium,
            )
            // The sender's name appears both here and as the avatar's name, because both read
            // item.displayName.
            SenderAndTimestamp(displayName = item.displayName, timestamp = item.timestamp)
        }
    }
}

@Composable
private fun SearchResults(
    results: List<ConversationItem.ConversationEntryItem>,
    onResultSelect: (ConversationItem.ConversationEntryItem) -> Unit,
) {
    // The string is resolved here, outside the semantics block, because stringResource is
    // composable and cannot be called inside that lambda.
    val placeholderText = stringResource(SmiStrings.smi_search_placeholder_text)
    LazyColumn(
        modifier =
            Modifier
                .padding(Spacing.spacing12)
                .semantics {
                    // Marks the list as one traversal group, so screen readers finish its rows
                    // before moving to elements outside it.
                    isTraversalGroup = true
                    // Assertive live-region mode makes accessibility services announce changes to
                    // this list straight away, for example when new results arrive.
                    liveRegion = LiveRegionMode.Assertive
                    contentDescription = placeholderText
                },
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
    ) {
        // Items are keyed by position only, so rows are matched to entries by index when the
        // results list changes.
        items(results.size) { index ->
            SearchResultItem(results[index], onResultSelect)
        }
    }
}

/**
 * Both arguments are string resource ids, resolved with stringResource below, not literal text.
 */
@Composable
private fun NoResultsPlaceholder(
    headline: Int,
    message: Int,
) {
    val contentColor = MaterialTheme.getBranding().primary.content
    val searchIcon = MaterialTheme.getIcons().search

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spacing64, vertical = Spacing.spacing16),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The null description leaves the icon as decoration, so only the two texts are read
            // out.
            Icon(
                painter = searchIcon,
                contentDescription = null,
                tint = contentColor.resolveTintColorFor(searchIcon),
            )
            Text(
                text = stringResource(headline),
                color = contentColor,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(message),
                color = contentColor,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Each history row sends its text back through onQuerySelected and its position through
 * removeEntry. The caller is expected to update the history list it passes back in.
 */
@Composable
private fun RecentQueries(
    history: List<String>,
    onQuerySelected: (String) -> Unit,
    removeEntry: (Int) -> Unit,
    focusKey: FocusRequester,
) {
    val tint = MaterialTheme.getBranding().primary.content
    LazyColumn(
        modifier = Modifier.padding(Spacing.spacing12),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing4),
    ) {
        // The header is a single fixed item placed before the history rows, so it scrolls together
        // with them.
        item(content = InstallationCommandQueueManager.recentQueriesHeader)
        items(history.size) { index ->
            val entryValue = history[index]
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The query text takes the remaining width, which keeps the clear button at the
                // row's end. Picking it sets the query and then asks for focus on the input field.
                // This only works while the field is composed with the same FocusRequester
                // attached.
                TextButton(
                    onClick = {
                        onQuerySelected(entryValue)
                        focusKey.requestFocus()
                    },
                    modifier = Modifier.weight(1.0f),
                    colors = ButtonDefaults.textButtonColors(contentColor = tint),
                ) {
                    Text(
                        text = entryValue,
                        modifier = Modifier.weight(1.0f),
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Start,
                    )
                }
                // Passes the row's position, not its text, so duplicate history strings are
                // removed by index.
                IconButton(
                    onClick = {
                        removeEntry(index)
                    },
                ) {
                    val clearIcon = MaterialTheme.getIcons().cancel
                    Icon(
                        painter = clearIcon,
                        contentDescription =
                            stringResource(SmiStrings.smi_message_search_clear_search_text_accessibility),
                        tint = tint.resolveTintColorFor(clearIcon),
                    )
                }
            }
        }
    }
}

/**
 * columnReceiver is accepted but not read in this body.
 */
@Composable
private fun SearchContent(
    columnReceiver: ColumnScope,
    query: String,
    recentQueries: List<String>,
    onQuerySelected: (String) -> Unit,
    removeEntry: (Int) -> Unit,
    searchResults: List<ConversationItem.ConversationEntryItem>,
    onResultSelect: (ConversationItem.ConversationEntryItem) -> Unit,
    focusKey: FocusRequester,
) {
    return Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.getBranding().surface.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // isBlank treats whitespace-only input as empty. For a query of two spaces, the history or
        // the empty-history placeholder is shown even when searchResults is not empty.
        if (query.isBlank()) {
            if (recentQueries.isEmpty()) {
                NoResultsPlaceholder(
                    headline = SmiStrings.smi_nothing_entered_in_search,
                    message = SmiStrings.smi_no_recent_searches,
                )
            } else {
                RecentQueries(recentQueries, onQuerySelected, removeEntry, focusKey)
            }
        } else if (searchResults.isEmpty()) {
            NoResultsPlaceholder(
                headline = SmiStrings.smi_no_search_results,
                message = SmiStrings.smi_no_matching_results,
            )
        } else {
            SearchResults(searchResults, onResultSelect)
        }
    }
}

/**
 * The keyboard's search action is a no-op. Results depend only on the caller reacting to
 * onQueryChange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchInputField(
    query: String,
    onSearchQuery: (String) -> Unit,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    colors: TextFieldColors,
    focusKey: FocusRequester,
) = SearchBarDefaults.InputField(
    query = query,
    onQueryChange = onSearchQuery,
    onSearch = {
        // No action on search.
    },
    expanded = expanded,
    onExpandedChange = onExpandedChange,
    modifier =
        Modifier.focusRequester(focusKey).focusable(),
    enabled = true,
    placeholder = InstallationCommandQueueManager.searchPlaceholder,
    leadingIcon = InstallationCommandQueueManager.searchLeadingIcon,
    trailingIcon =
        if (expanded) {
            {
                // The clear button passes String.emptyString() to the same query callback, so
                // clearing goes through the caller like any other edit.
                IconButton(
                    onClick = {
                        onSearchQuery(
                            String.emptyString(),
                        )
                    },
                    content = InstallationCommandQueueManager.clearQueryIcon,
                )
            }
        } else {
            // When collapsed, a null trailing icon means the field shows no trailing icon at all.
            null
        },
    colors = colors,
)

/**
 * The expanded state is remembered with no key, so initialExpanded is only read on first
 * composition. Later changes to it are ignored.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchPanel(
    modifier: Modifier = Modifier,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ConversationItem.ConversationEntryItem>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ConversationItem.ConversationEntryItem) -> Unit,
    initialExpanded: Boolean = false,
    inactiveSearchContent: @Composable () -> Unit,
    ) {
    val barColor = MaterialTheme.getBranding().primary.container
    // The copy with alpha 1f makes the text, cursor and icon colours fully opaque whatever alpha
    // the branding colour has.
    val inputColor = MaterialTheme.getBranding().surface.text.copy(alpha = 1f)
    val placeholderColor = MaterialTheme.getBranding().secondary.hint.copy(alpha = 1f)

    val expanded = remember { mutableStateOf(initialExpanded) }

    // One FocusRequester is shared by the input field and every recent-query row. Remembering it
    // keeps the same instance across recompositions.
    val focusKey = remember { FocusRequester() }

    val barColors = SearchBarDefaults.colors(containerColor = barColor)
    // Focused and unfocused states get the same colours, so focus changes do not alter text, icon
    // or placeholder colours.
    val fieldColors =
        SearchBarDefaults.inputFieldColors(
            focusedTextColor = inputColor,
            unfocusedTextColor = inputColor,
            cursorColor = inputColor,
            focusedLeadingIconColor = inputColor,
            unfocusedLeadingIconColor = inputColor,
            focusedTrailingIconColor = inputColor,
            unfocusedTrailingIconColor = inputColor,
            focusedPlaceholderColor = placeholderColor,
            unfocusedPlaceholderColor = placeholderColor,
        )

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing12),
        horizontalAlignment = Alignment.Start,
    ) {
        // The input field and the SearchBar both update the same expanded flag, so opening from
        // the field and closing from the bar stay in step.
        SearchBar(
            inputField = {
                SearchInputField(searchQuery, onQueryChanged, getStateFlag(expanded), { setStateFlag(expanded, it) }, fieldColors, focusKey)
            },
            expanded = getStateFlag(expanded),
            onExpandedChange = { setStateFlag(expanded, it) },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = if (!getStateFlag(expanded)) Spacing.spacing12 else Dimensions.expandedPadding, vertical = 0.dp),
            shape = SearchBarDefaults.inputFieldShape,
            colors = barColors,
            tonalElevation = SearchBarDefaults.TonalElevation,
            shadowElevation = SearchBarDefaults.ShadowElevation,
            windowInsets = SearchBarDefaults.windowInsets,
            content = {
                SearchContent(
                    columnReceiver = this,
                    query = searchQuery,
                    recentQueries = recentQueries,
                    onQuerySelected = onQueryChanged,
                    removeEntry = onRemoveRecentQuery,
                    searchResults = searchResults,
                    onResultSelect = onSelectSearchResult,
                    focusKey = focusKey,
                )
            },
        )

        // The caller's inactive content appears only while the bar is collapsed. Expanding the bar
        // removes it from the composition.
        if (!getStateFlag(expanded)) {
            // The box fills the rest of the column with the surface background and matches the
            // collapsed bar's spacing12 side padding.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.getBranding().surface.background)
                        .padding(horizontal = Spacing.spacing12, vertical = 0.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                inactiveSearchContent()
            }
        }
    }
}
