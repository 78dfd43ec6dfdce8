package ai.nami.sdk.pairing.ui.screens.pairingpingpong

import ai.nami.sdk.designsystem.component.PingPong
import ai.nami.sdk.designsystem.component.namiStringResource
import ai.nami.sdk.pairing.ui.screens.common.BodyPairingTwoButtonScreen
import ai.nami.sdk.ui.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stores two composable lambdas for the pong step of pairing. The first shows a pairing body with
 * header and description from string resources and its buttons hidden, and passes the second as
 * the illustration. The second puts a full-width, 300 dp ping-pong component at the bottom of the
 * space it fills.
 */
internal object ComposableSingletonsPairingPingPongScreen {
  internal val lambda538557067: @Composable ColumnScope.() -> Unit = {
      BodyPairingTwoButtonScreen(
        title = namiStringResource(R.string.pairing_finishing_setup_header),
        description = namiStringResource(R.string.pairing_finishing_setup_game_of_pong),
        showButtons = false,
        illustration = lambda234894342,
      )
  }

  internal val lambda234894342: @Composable ColumnScope.() -> Unit = {
      Box(modifier = Modifier.weight(1f).fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter) {
          PingPong(modifier = Modifier.fillMaxWidth().height(300.dp))
      }
  }
}
