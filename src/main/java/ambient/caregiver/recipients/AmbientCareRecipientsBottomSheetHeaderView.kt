/*
 * Renders the header of a bottom sheet: a thin gray bar above a row holding a bold title and, when
 * the account allows at least one add operation, a tappable add icon. Tapping the icon sets a
 * saved flag that shows AddOperationDialog, which gets the three invite callbacks and a lambda
 * that clears the flag again. The icon's visibility rests on a count derived from the three
 * permission flags of the account operations model.
 */
package ambient.caregiver.recipients

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.commonui.theme.AppTheme
import app.commonui.theme.AlarmFontWeights
import app.model6.AccountOperationsModel
import app.res.ColorRes
import app.res.DimenRes
import app.res.DrawableRes
import app.resources2.StringResources

@Composable
fun AmbientCareRecipientsBottomSheetHeaderView(
  accountOps: AccountOperationsModel,
  onInviteNew: () -> Unit,
  onInviteExisting: () -> Unit,
  onCreateMyProfile: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Kept with rememberSaveable, so an open dialog stays open after the activity is recreated, for
  // example on rotation.
  var isOpen by rememberSaveable { mutableStateOf(false) }

  // Number of add operations the account currently allows
  val totalOperations by remember(accountOps) {
    // Keyed on the model instance, so passing a new one rebuilds the count; derivedStateOf also
    // recomputes if those flags are state reads. Example: canAddExisting true, canAddNew false,
    // canCreateMyProfile true gives 2.
    derivedStateOf {
      listOf(
        accountOps.canAddExisting,
        accountOps.canAddNew,
        accountOps.canCreateMyProfile,
      ).count { it }
    }
  }

  if (isOpen) {
    // The dialog is declared outside the Column, so it is not laid out inside the header; its
    // dismiss lambda is the only path here that resets isOpen.
    AddOperationDialog(accountOps, { isOpen = false }, onInviteNew, onInviteExisting, onCreateMyProfile)
  }

  Column(
    modifier = modifier
      .padding(top = dimensionResource(DimenRes.margin_small)),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenRes.margin_medium)),
  ) {
    // A fixed-size Spacer painted gray serves as a small bar centred above the title row.
    Spacer(
      modifier = Modifier
        .width(dimensionResource(DimenRes.glyph_size_large))
        .height(dimensionResource(DimenRes.simple_dimen_4))
        .background(colorResource(ColorRes.gray_40))
    )
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(dimensionResource(DimenRes.glyph_size_large))
        .padding(horizontal = dimensionResource(DimenRes.margin_normal)),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.Start,
    ) {
      // Weight 1f lets the title take all free width, pushing the icon to the row's end.
      Text(
        modifier = Modifier.weight(1f),
        text = stringResource(StringResources.family_circle_my_people),
        textAlign = TextAlign.Left,
        style = AppTheme.headerTextStyle,
        fontWeight = AlarmFontWeights.bold,
      )
      // With a count of 0 no icon is drawn, so the dialog cannot be opened from this header.
      if (totalOperations > 0) {
        Icon(
          modifier = Modifier
            .size(dimensionResource(DimenRes.glyph_size_small))
            .clickable {
              isOpen = true
            },
          painter = painterResource(DrawableRes.icn_add),
          contentDescription = stringResource(StringResources.family_circle_invite_readout),
          tint = colorResource(ColorRes.gray_60)
        )
      }
    }
  }
}
