/*
 * Renders one automated conversation entry as a full-width row whose content depends on the
 * entry's payload type, and announces the entry's system text for accessibility.
 * AutomatedEntryContainer passes renderEntryType a wrapper that places each content lambda inside
 * a tappable Row, so every rendered piece shares the same tap handling and spacing. A tap goes
 * through openEntry to openEntryUri, which opens a link only for web view message content.
 */
package telletix.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import app.color.getSystemEntryText
import app.color.messageContent
import app.messaging.ui2.ConversationEntryItem
import app.theme.Spacing
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import ui.telletix.entry.participantChangedEntry
import ui.telletix.entry.routingResultEntry
import ui.telletix.entry.textEntry
import ui.telletix.entry.webViewEntry

@Composable
internal fun AutomatedEntryContainer(entry: ConversationEntryItem.MessageItem) {
  val view = LocalView.current
  val systemEntry = entry.getSystemEntryText()

  // Keyed on the computed system text, so the announcement repeats only when that text changes,
  // not on every recomposition; a null value announces nothing.
  LaunchedEffect(systemEntry) {
    systemEntry?.let {
      view.announceForAccessibility(systemEntry.primaryText)
    }
  }

  entry.renderEntryType {
    val uriHandler = LocalUriHandler.current

    // The null indication with a remembered interaction source makes the row tappable without a
    // ripple.
    Row(
      modifier =
        Modifier.clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null,
        ) {
          entry.openEntry(uriHandler::openUri)
        }.fillMaxWidth().padding(vertical = Spacing.MediumSpacing.spacing8),
      horizontalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing8),
      verticalAlignment = Alignment.Bottom,
    ) {
      // The content lambda that renderEntryType hands to this wrapper.
      it()
    }
  }
}

/**
 * The renderer receives each content lambda and decides how to wrap it; the default simply invokes
 * it, giving bare content.
 */
@Composable
private fun ConversationEntryItem.MessageItem.renderEntryType(
  renderer: @Composable (@Composable () -> Unit) -> Unit = { it() },
) {
  when (payload) {
    is EntryPayload.MessagePayload -> {
      val messageContent = this.messageContent
      // Only text and web view formats produce output; any other message format renders nothing.
      if (messageContent is StaticContentFormat.TextFormat) {
        renderer { textEntry(false, entryId, messageContent.text, messageContent.citationContent) }
      } else if (
        messageContent is StaticContentFormat.WebViewFormat
      ) {
        renderer {
          webViewEntry(
            entryId,
            conversationItemId = messageContent.title.title,
            webViewUrl = messageContent.templatedWebView.formattedUri,
          )
        }
      }
    }
    is EntryPayload.RoutingResultPayload -> {
      // A routing result is shown only when system text can be derived for it.
      this.getSystemEntryText()?.let { text ->
        renderer {
          routingResultEntry(
            text,
            (payload as EntryPayload.RoutingResultPayload).failureType,
          )
        }
      }
    }
    is EntryPayload.ParticipantChangedPayload -> {
      (payload as EntryPayload.ParticipantChangedPayload).entries
        .filter { !it.displayName.isNullOrBlank() }.takeIf { it.isNotEmpty() }
        ?.let { modifiedChangedParticipants ->
          Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // After blank or null names are filtered out, an empty list renders nothing at all;
            // otherwise each participant gets its own renderer call, so inside the container each
            // becomes a separate tappable row stacked in the Column.
            modifiedChangedParticipants.forEach { modifiedChangedParticipant ->
              renderer {
                participantChangedEntry(
                  timestamp,
                  modifiedChangedParticipant.displayName.orEmpty(),
                  modifiedChangedParticipant.participant.roleType,
                  modifiedChangedParticipant.operation,
                )
              }
            }
          }
        }
    }
    is EntryPayload.UnknownEntryPayload -> renderer {
    }
    else -> {}
  }
}

/**
 * Tapping text, routing or participant entries calls this too, but only web view content leads to
 * a URI being opened.
 */
fun ConversationEntryItem.MessageItem.openEntry(
  openUri: (String) -> Unit,
) {
  openEntryUri(openUri = openUri)
}

private fun ConversationEntryItem.MessageItem.openEntryUri(openUri: (String) -> Unit) {
  (payload as? EntryPayload.MessagePayload)?.let {
    val messageContent = this.messageContent
    if (messageContent is StaticContentFormat.WebViewFormat) {
      // A null formatted URI means the tap opens nothing.
      messageContent.templatedWebView.formattedUri?.let { uri ->
        uri.toString()?.let { openUri(it) }
      }
    }
  }
}
