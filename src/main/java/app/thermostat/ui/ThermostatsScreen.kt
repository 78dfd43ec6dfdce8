/*
 * Shows one scrollable page per thermostat in a horizontal pager, with a tab row above it and a
 * dropdown menu for choosing a thermostat. With more than three thermostats, the tab row shows
 * three names plus a "more" tab. Tapping that tab opens the dropdown, which lists every
 * thermostat, and any other choice animates the pager to that page. The expanded flag is shared by
 * the tab row and the dropdown, and the pager state is shared by all callbacks. The current page
 * goes out through currentPagerIndexRelayer while the screen is shown, and through onResult once
 * it leaves the composition.
 */
package app.thermostat.ui

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.thermostat.ThermostatPageModel
import app.res.ColorRes
import app.resources2.StringResources
import app.ui.component.BrandedTabRow
import app.ui.component.ComponentSection
import app.ui.component.DropdownMenu
import app.ui.component.DropdownMenuItemData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.thermostat.ThermostatsScreenState as ThermostatState

@Composable
fun ThermostatsScreen(
    state: ThermostatState,
    onResult: (Bundle) -> Unit,
    currentPagerIndexRelayer: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Click callbacks are not suspending, so page animations are launched in this
    // composition-bound scope, which cancels them when the screen leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Create pager state
    val pagerState = rememberPagerState(
        initialPage = state.initialPage,
        pageCount = { pageCount(state) }
    )

    // Track dropdown menu state for more thermostats
    val expandedState = rememberSaveable {
        // Starts closed, and rememberSaveable keeps the open or closed state when the activity is
        // recreated, such as on rotation.
        createExpandedState()
    }

    // With zero or one thermostat, no tab row is shown and only swiping or the dropdown can change
    // the page.
    val showTabs = state.thermostats.size > 1

    // Keyed on the current page, so the relayer runs on the first composition and again after each
    // page change, for example reporting 1 after a swipe from page 0.
    LaunchedEffect(pagerState.currentPage) {
        currentPagerIndexRelayer(pagerState.currentPage)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(id = ColorRes.background_base)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTabs) {
            // With five thermostats the tabs are the names of thermostats 0, 1 and 2 plus the
            // "more" label, so there are four tabs. With three or fewer thermostats, each
            // thermostat gets its own tab.
            val tabElements = if (state.thermostats.size > 3) {
                (state.thermostats.take(3).map { it.thermostatDeviceName } + stringResource(
                    StringResources.nav_more
                )).toImmutableList()
            } else {
                state.thermostats.map { it.thermostatDeviceName }.toImmutableList()
            }
            // Pages 3 and above all highlight the fourth tab, because page 4 is coerced to 3. With
            // three or fewer thermostats the page never exceeds 2, so the coercion has no effect.
            BrandedTabRow(
                selectedIndex = pagerState.currentPage.coerceAtMost(3),
                tabNames = tabElements,
                onClick = { index: Int ->
                    onMorePageSelected(
                        expandedState = expandedState,
                        pagerState = pagerState,
                        coroutineScope = coroutineScope,
                        index = index
                    )
                }
            )
        }

        Box(
            modifier = Modifier.align(Alignment.End),
            contentAlignment = Alignment.TopStart
        ) {
            // The menu is composed even when the tab row is hidden. It shows only while
            // expandedState is true, and it lists all thermostats, not just those past the third.
            ThermostatPagerDropDownMenu(
                thermostatModels = state.thermostats.toImmutableList(),
                selectedIndex = pagerState.currentPage,
                expanded = expandedState.value,
                onExpandedChange = { isOpen ->
                    setExpandedState(
                        state = expandedState,
                        value = isOpen
                    )
                },
                onPagerIndexChange = { index ->
                    scrollToPageAndNotify(
                        pagerState = pagerState,
                        coroutineScope = coroutineScope,
                        index = index
                    )
                }
            )
        }
        // Horizontal pager with vertical scroll
        ThermostatHorizontalPager(
            thermostatModels = state.thermostats.toImmutableList(),
            pagerState = pagerState,
            onPagerIndexChange = currentPagerIndexRelayer
        )
    }

    // The Unit key means this effect is created once, so the onResult captured on the first
    // composition is the one called at disposal.
    DisposableEffect(Unit) {
        // Reports the current pager position through onResult when this composable
        // leaves the composition, i.e. when the user navigates away from this screen.
        createPagerIndexSaver(onResult = onResult, pagerState = pagerState)
    }
}

/**
 * The pager can compose neighbouring pages, for example during a swipe. The wrapper lets only the
 * page equal to currentPage report its index.
 */
@Composable
private fun ThermostatHorizontalPager(
    thermostatModels: ImmutableList<ThermostatPageModel>,
    pagerState: PagerState,
    onPagerIndexChange: (Int) -> Unit
) {
    HorizontalPager(
        state = pagerState,
        verticalAlignment = Alignment.CenterVertically
    ) { page ->
        PagerPageContent(
            onPagerIndexChange = { if (it == pagerState.currentPage) onPagerIndexChange(it) },
            thermostatModels = thermostatModels,
            pagerScope = this,
            index = page
        )
    }
}

@Composable
private fun PagerPageContent(
    onPagerIndexChange: (Int) -> Unit,
    thermostatModels: ImmutableList<ThermostatPageModel>,
    pagerScope: PagerScope,
    index: Int
) {
    with(pagerScope) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize()
                    .zIndex(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // This runs during composition, so it fires on every recomposition of the column.
                // The filter in ThermostatHorizontalPager stops pages other than the current one
                // from relaying.
                onPagerIndexChange(index)
                // The page index stays in bounds because pageCount makes the pager's size equal to
                // the thermostat list's size.
                thermostatModels[index].let {
                    // The extra section is placed above the page only when this model has a
                    // non-null proHvacMonitoringModel.
                    it.proHvacMonitoringModel?.let {
                        ComponentSection(
                            null,
                            persistentListOf<@Composable () -> Unit>({})
                        )
                    }
                    ThermostatPage(pageModel = it)
                }
            }
        }
    }
}

/**
 * Each entry is marked selected only when its index equals the pager's current page, so at most
 * one entry is highlighted.
 */
@Composable
fun ThermostatPagerDropDownMenu(
    thermostatModels: ImmutableList<ThermostatPageModel>,
    selectedIndex: Int,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onPagerIndexChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Create dropdown menu items
    val items = thermostatModels.mapIndexed { index, thermostatModel ->
        DropdownMenuItemData(
            text = thermostatModel.thermostatDeviceName,
            isSelected = index == selectedIndex,
            showDivider = false
        )
    }.toImmutableList()

    // Custom dropdown menu
    DropdownMenu(
        items = items,
        expanded = expanded,
        onDropdownMenuItemClick = { itemIndex: Int ->
            dismissAndSelectPage(
                onExpandedChange = onExpandedChange,
                onPagerIndexChange = onPagerIndexChange,
                index = itemIndex
            )
        },
        onDismissRequest = { dismissDropDown(onExpandedChange) },
        modifier = modifier
    )
}

/**
 * The menu is closed before the scroll is requested, so it is already dismissing while the pager
 * animates.
 */
private fun dismissAndSelectPage(
    onExpandedChange: (Boolean) -> Unit,
    onPagerIndexChange: (Int) -> Unit,
    index: Int
) {
    onExpandedChange(false)
    onPagerIndexChange(index)
}

/**
 * Runs on taps outside the menu or on back. It only closes the menu and leaves the page unchanged.
 */
private fun dismissDropDown(onExpandedChange: (Boolean) -> Unit) {
    onExpandedChange(false)
}

/**
 * With an empty list the pager has zero pages and composes no page content.
 */
private fun pageCount(state: ThermostatState): Int {
    return state.thermostats.size
}

private fun setExpandedState(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

/**
 * The animation runs in its own coroutine, so the caller returns immediately. If a new scroll or a
 * user drag starts, it can interrupt this animation.
 */
private fun scrollToPage(
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    page: Int
) {
    coroutineScope.launch {
        pagerState.animateScrollToPage(page = page)
    }
}

/**
 * This only scrolls. The new index reaches currentPagerIndexRelayer through the LaunchedEffect
 * keyed on currentPage.
 */
private fun scrollToPageAndNotify(
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    index: Int
) {
    scrollToPage(
        pagerState = pagerState,
        coroutineScope = coroutineScope,
        page = index
    )
}

/**
 * Index 3 exists only when there are more than three thermostats. With exactly four thermostats,
 * the fourth one is reachable only through the dropdown, because its tab slot is the "more" tab.
 */
private fun onMorePageSelected(
    expandedState: MutableState<Boolean>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    index: Int
) {
    // Show dropdown menu if this is the More tab i.e 4th tab at position 3
    if (index == 3) { // More tab position
        expandedState.value = true
    } else {
        // Navigate to other thermostats if selected
        scrollToPage(
            pagerState = pagerState,
            coroutineScope = coroutineScope,
            page = index
        )
    }
}

/**
 * The returned object is what DisposableEffect calls when the screen leaves the composition. It
 * reads pagerState at that moment, not when it is created.
 */
private fun createPagerIndexSaver(
    onResult: (Bundle) -> Unit,
    pagerState: PagerState
): DisposableEffectResult = PagerIndexSaver(onResult, pagerState)

/**
 * The menu starts closed. The same state object is toggled by the tab row and by the dropdown
 * callbacks.
 */
private fun createExpandedState() = mutableStateOf(false)
