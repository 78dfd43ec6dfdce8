package analytics.events

import app.analytics2.LocationName

/** Location name for the card assessment screen. */
object CardAssessmentScreen : LocationName("Card Assessment Screen")
