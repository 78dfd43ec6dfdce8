/*
 * Builds a paged tour from three parallel resource arrays for titles, subtitles and images, loaded
 * in onCreate, and renders it through a Compose TourScreen inside the app theme. The screen gets
 * two callbacks. One opens a web view at a URL taken from settings. The other sets a custom result
 * code and closes the activity. An intent extra decides whether the find-dealer page is shown.
 */
package com.lorvirio.alarmmobile.android.feature.tour

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList
import app.resources2.ResArray
import app.resources2.AlarmMobileSettings
import app.commonui.theme.setAlarmThemeContent
import app.tour.TourScreen
import app.util2.FeatureFlags
import com.lorvirio.alarmmobile.android.activity.AlarmWebViewActivity
import com.lorvirio.alarmmobile.android.activity.BaseActivity

class TourActivity : BaseActivity() {
    companion object {
        private fun finishWithResult(activity: TourActivity) {
            // The result is RESULT_FIRST_USER plus 4, so the launching screen must check for that
            // exact code to react to the return-to-login choice.
            activity.setResult(Activity.RESULT_FIRST_USER + 4)
            activity.finish()
        }

        @Composable
        private fun TourContent(
            titleList: List<String>,
            subtitleList: List<String>,
            imageIdList: List<Int>,
            activity: TourActivity,
        ) {
            TourScreen(
                titleResources = titleList.toImmutableList(),
                subtitleResources = subtitleList.toImmutableList(),
                drawableResources = imageIdList.toImmutableList(),
                showFindDealer = activity.shouldShowLastPage(),
                findDealerAction = activity::findDealerAction,
                returnToLoginAction = { finishWithResult(activity) }
            )

        }
    }

    private fun findDealerAction() {
        val dealerUrl = AlarmMobileSettings.getClassPathUrl()
        val dealerIntent = Intent(this, AlarmWebViewActivity::class.java)
        // The settings URL travels as the intent's data URI rather than as an extra.
        dealerIntent.data = Uri.parse(dealerUrl)
        startActivity(dealerIntent)
    }

    private fun shouldShowLastPage(): Boolean =
        intent.getBooleanExtra("SHOW_LAST_PAGE", true)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        val titleList = resources.getStringArray(ResArray.tour_title_resources).toList()
        val subtitleList = resources.getStringArray(ResArray.tour_subtitle_resources).toList()
        // The image array is resolved to integer resource IDs through FeatureFlags.getResourceIds,
        // not read as strings like the other two arrays.
        val imageIdList =
            FeatureFlags.getResourceIds(ResArray.tour_image_resources, resources).toList()

        // The activity is held in a local so the content lambda can pass it on explicitly to the
        // composable.
        val activity = this
        this.setAlarmThemeContent {
            TourContent(
                titleList = titleList,
                subtitleList = subtitleList,
                imageIdList = imageIdList,
                activity = activity
            )
        }
    }
}
