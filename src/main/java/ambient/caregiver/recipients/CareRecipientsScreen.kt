/*
 * Lays out the care recipients screen in one Box whose children stack in order: the map or the
 * no-location view at the back, the bottom sheet above it, and the progress indicator on top while
 * loading. Marker taps and list rows both report a recipient id through onCareRecipientSelected.
 * Sheet state changes and camera-idle events pass straight to the caller.
 */
package ambient.caregiver.recipients

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model6.AmbientCareRecipientsState
import app.model6.SheetState
import com.google.android.gms.maps.model.VisibleRegion

/**
 * The care recipients screen: the recipients' map (or the no-location view when no recipient has a
 * device) under a bottom sheet that holds the add-profile header and the recipients' list. A
 * progress indicator shows while the state is loading.
 */
@Composable
fun CareRecipientsScreen(
    state: AmbientCareRecipientsState,
    onCareRecipientSelected: (Int) -> Unit,
    onSheetStateChange: (SheetState) -> Unit,
    onInviteNew: () -> Unit,
    onInviteExisting: () -> Unit,
    onCreateMyProfile: () -> Unit,
    onMapIdle: (Float, VisibleRegion) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        if (state.noDevices) {
            AmbientCareRecipientsNoLocationView(height = 0f, modifier = Modifier.fillMaxSize())
        } else {
            // The map reports a marker's index in mapModel.markers, and getOrNull turns it into
            // that marker's id. An index out of range selects nothing; for example, index 3 of a
            // three-marker list.
            AmbientCareRecipientsMap(
                state.mapModel,
                setCurrentMarkerIndex = { index ->
                    state.mapModel.markers.getOrNull(index)?.let { onCareRecipientSelected(it.id) }
                },
                onMapZoomChanged = onMapIdle,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // The sheet opens at state.storedSheetState and reports every change through
        // onSheetStateChange. The size changes it reports through onSpaceResize are dropped.
        AmbientCareRecipientsBottomSheetView(
            minHeight = 96.dp,
            halfOpenHeight = 320.dp,
            onSpaceResize = { _, _ -> },
            onStateChange = onSheetStateChange,
            initialValue = state.storedSheetState,
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                AmbientCareRecipientsBottomSheetHeaderView(
                    state.accountOps,
                    onInviteNew = onInviteNew,
                    onInviteExisting = onInviteExisting,
                    onCreateMyProfile = onCreateMyProfile,
                )
                LazyColumn {
                    // Each row reports its own item.id, as a marker reports the id of its entry.
                    items(state.careRecipients) { item ->
                        AmbientCareRecipientItemView(item, onClick = { onCareRecipientSelected(item.id) })
                    }
                }
            }
        }
        // Declared last, so the indicator draws above both the map and the sheet.
        if (state.loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
