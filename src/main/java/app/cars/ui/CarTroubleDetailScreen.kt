/*
 * Shows a scrollable list of car trouble entries, each with its error code, a formatted date and
 * time, optional details text, a tappable learn-more link and a divider. The public composable
 * lays out the list, and a private composable draws one entry. The list reports itself to
 * accessibility services as a one-column collection, and each entry reports its row index so
 * screen readers can announce its position. The learn-more callback gets the entry's error code,
 * bound separately for each row.
 */
package app.cars.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.carstate.CarTroubleDetailUiModel
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.formatting.DateTimeJoinFormatter
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import java.util.TimeZone
import kotlinx.collections.immutable.ImmutableList

/**
 * The time zone is passed through unchanged to each entry's date formatting, so every row's date
 * is shown in the same zone.
 */
@Composable
fun CarTroubleDetailScreen(
    troubleDetailItems: ImmutableList<CarTroubleDetailUiModel>,
    onLearnMoreClick: (String) -> Unit,
    timeZone: TimeZone,
    modifier: Modifier = Modifier,
) {
    // CollectionInfo takes rows then columns, so a list of 5 items is announced as 5 rows by 1
    // column.
    LazyColumn(
        modifier
            .fillMaxWidth()
            .semantics { collectionInfo = CollectionInfo(troubleDetailItems.size, 1) },
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
    ) {
        // The index from itemsIndexed becomes the entry's row index in the accessibility tree, so
        // it must match the position in troubleDetailItems.
        itemsIndexed(troubleDetailItems) { index, item ->
            CarTroubleDetailItem(
                item,
                { onLearnMoreClick(item.errorCode) }, index, timeZone
            )
        }
    }
}

@Composable
private fun CarTroubleDetailItem(
    item: CarTroubleDetailUiModel,
    onLearnMore: () -> Unit,
    index: Int,
    timeZone: TimeZone,
) {
    // CollectionItemInfo is (rowIndex, rowSpan, columnIndex, columnSpan), which puts item 2 at row
    // 2, column 0, spanning one cell each way. Passing true to semantics merges the children, so
    // the entry is read as a single node.
    Column(
        Modifier
            .fillMaxWidth()
            .semantics(true) { collectionItemInfo = CollectionItemInfo(index, 1, 0, 1) }
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the error code take the leftover width, so the date on the right
            // keeps its full size.
            Text(
                stringResource(StringResources.cars_error_code, item.errorCode),
                Modifier.weight(1f),
                style = AppTheme.titleStyle.copy(fontWeight = AlarmFontWeights.bold),
            )
            val context = LocalContext.current
            // A new formatter is created on every recomposition of this row.
            Text(
                DateTimeJoinFormatter().formatDateAndTime(
                    context,
                    item.errorDate,
                    timeZone
                ),
                color = colorResource(ColorResources.soft_gray),
                style = AppTheme.bodyStyle,
            )
        }
        // When the details string is empty, no text or bottom padding is drawn, so the link sits
        // right under the header row.
        if (item.errorDetails.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                text = item.errorDetails,
                style = AppTheme.bodyStyle
            )
        }

        // Only this text is clickable, not the whole entry.
        Text(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .clickable { onLearnMore() },
            text = stringResource(StringResources.car_error_code_learn_more),
            color = colorResource(ColorResources.light_blue),
            style = AppTheme.bodyStyle.copy(fontWeight = AlarmFontWeights.bold)
        )
        Divider(
            Modifier.fillMaxWidth(),
            color = colorResource(ColorRes.card_divider_color),
            thickness = 0.25.dp,
        )
    }
}
