/*
 * Picks VimdCardData when the store grants the VideoIntercomDirectoryChecker permission, and
 * ElnoRelCardData otherwise.
 */
package app.providers

import app.ambient.data.SystemGroupStore
import app.permissions4.VideoIntercomDirectoryChecker
import intercom.card.CardData

class MsaStatusFactory {
   fun resolveStatus(msaManager: SystemGroupStore): CardData {
      return if (msaManager.checkPermission(VideoIntercomDirectoryChecker())) CardData.VimdCardData() else CardData.ElnoRelCardData()
   }
}
