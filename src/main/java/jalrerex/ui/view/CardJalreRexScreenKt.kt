/*
 * Renders a card row of three tappable sections: an upload action, a document count and an expired
 * count, all read from the passed-in CardJalreRexUiState. The public composable places them in a
 * FlowRow with SpaceAround spacing, so they wrap onto extra lines when the width is too narrow.
 * Both count sections call the same view-documents callback. The upload section's icon, column tap
 * and button all follow the state's uploadEnabled flag. No state is held locally.
 */
package jalrerex.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.commonui.theme.AppTheme
import app.metrics2.CardJalreRexUiState
import app.resources2.R
import app.ui.component.Button2
import app.ui.component.getInteractableBrandedColor

/**
 * Because modifier comes before handleUploadJalreRex, a trailing lambda at the call site binds to
 * the upload handler, not to handleViewDocuments.
 */
@Composable
public fun CardJalreRexScreen(
    uiState: CardJalreRexUiState,
    handleViewDocuments: () -> Unit,
    modifier: Modifier = Modifier,
    handleUploadJalreRex: () -> Unit,
) {
    FlowRow(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalArrangement = Arrangement.Center,
    ) {
        // The call order fixes the visual order: upload, then documents, then expired.
        UploadSection(uiState.uploadEnabled, handleUploadJalreRex)
        DocumentsSection(uiState.documentsCount, handleViewDocuments)
        // Expired reuses handleViewDocuments, so tapping it invokes the same callback as the
        // documents section.
        ExpiredSection(uiState.expiredCount, handleViewDocuments)
    }
}

@Composable
private fun DocumentsSection(count: Int?, handleViewDocuments: () -> Unit) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 5.dp, vertical = 10.dp)
                .wrapContentHeight()
                .clickable { handleViewDocuments.invoke() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Size is applied before padding, so the 10dp top padding sits inside the 50x60 box and
        // leaves 50x50 for the drawn icon.
        Image(
            painter = painterResource(R.drawable.icn_document),
            contentDescription = null,
            modifier = Modifier.size(50.dp, 60.dp).padding(top = 10.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.adc_accent_purple)),
        )
        // A null count shows an empty string instead of "null", which keeps the label row in
        // place. For example, a count of 3 shows "3".
        Text(text = count?.toString() ?: "", style = AppTheme.numberTextStyle)
        Text(
            text = stringResource(R.string.home_document_card_documents),
            modifier = Modifier.padding(top = 2.dp),
            fontWeight = FontWeight.Bold,
            style = AppTheme.labelTextStyle,
        )
    }
}

@Composable
private fun ExpiredSection(count: Int?, handleViewDocuments: () -> Unit) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 5.dp, vertical = 10.dp)
                .wrapContentHeight()
                .clickable { handleViewDocuments.invoke() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.icn_feature_notifications),
            contentDescription = null,
            modifier = Modifier.size(50.dp, 60.dp).padding(top = 10.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.adc_accent_orange)),
        )
        // The same null handling as the documents count applies here.
        Text(text = count?.toString() ?: "", style = AppTheme.numberTextStyle)
        Text(
            text = stringResource(R.string.home_document_card_expired),
            modifier = Modifier.padding(top = 2.dp),
            fontWeight = FontWeight.Bold,
            style = AppTheme.labelTextStyle,
        )
    }
}

@Composable
private fun UploadSection(enabled: Boolean, handleUploadJalreRex: () -> Unit) {
    // The tint always uses Button2's default-state color, so the disabled look comes only from the
    // alpha below.
    val imageColor = getInteractableBrandedColor(Button2.ButtonState.Default)
    // The icon is fully opaque when enabled and half transparent (.5f) when disabled.
    val imageAlpha = if (enabled) 1f else .5f
    Column(
        modifier =
            Modifier
                .padding(horizontal = 5.dp, vertical = 10.dp)
                .wrapContentHeight()
                .clickable(enabled = enabled) { handleUploadJalreRex.invoke() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.icn_upload),
            contentDescription = null,
            modifier = Modifier.alpha(imageAlpha).size(60.dp, 70.dp).padding(vertical = 10.dp),
            colorFilter = ColorFilter.tint(color = imageColor),
        )
        // The button receives the upload callback directly, so both it and the surrounding column
        // lead to handleUploadJalreRex.
        Button2.Branded(
            text = stringResource(R.string.home_document_card_upload),
            onClick = handleUploadJalreRex,
            enabled = enabled,
            size = Button2.ButtonSize.Compact,
        )
    }
}
