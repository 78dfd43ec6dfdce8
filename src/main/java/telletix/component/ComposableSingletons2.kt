/*
 * Holds preset composable lambdas: one that simply calls the content it is given, one that shows
 * UnknownEntryContent with isDarkMode false, and one that wraps a sample message, built with
 * isLastMessageInsideAction true, in AutomatedEntryContainer.
 */
package telletix.component

import androidx.compose.runtime.Composable
import entries.UnknownEntryContent
import factory.MessageFactory
import app.messaging.ui2.ConversationEntryItem

/**
 * The first two lambdas are public vars, so any caller can replace them; the third can be reached
 * only inside this object.
 */
object ComposableSingletons2 {
  // Start lambda 1
  var lambda1: @Composable (@Composable () -> Unit) -> Unit = {
      it -> it()
  }
  // end lambda 1

  // Start lambda 2
  var lambda2: @Composable () -> Unit = {
      UnknownEntryContent(isDarkMode = false)
  }
  // end lambda 2

  // Start lambda 3
  private var lambda3: @Composable () -> Unit = {
    AutomatedEntryContainer(
      entry = ConversationEntryItem.MessageItem(
        MessageFactory.createMessage(isLastMessageInsideAction = true)
      )
    )
  }
  // end lambda 3
}
