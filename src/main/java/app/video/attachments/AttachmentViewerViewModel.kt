/*
 * Exposes a list of attachments to a viewer screen and works out which one to open first by
 * matching each FileAsset id against the starting id. The index is recomputed on every new list,
 * e.g. ids a, b, c with start id b give index 1.
 */
package app.video.attachments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AttachmentViewerViewModel(
        private val startAttachmentId: String?,
        attachments: Flow<List<FileAsset>>,
) : ViewModel() {

    /**
     * Viewers get the latest list, starting from an empty one. The eager index flow below collects
     * this flow as soon as the view model is built, so the lazily shared upstream starts at once;
     * the empty initial list briefly maps to -1.
     */
    val attachments: StateFlow<List<FileAsset>> =
            attachments.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // Index of the attachment to show first, or -1 if it is not in the list
    val selectedIndex: StateFlow<Int> =
            this.attachments
                    .map { attachments ->
                        attachments.indexOfFirst { it.id == startAttachmentId }
                    }
                    .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    companion object
}
