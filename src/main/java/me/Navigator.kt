package me

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Interface for feature-specific navigation.
 */
interface Navigator {

    /**
     * Handles navigation based on the provided [Intent].
     * @param activity The activity that starts the navigation.
     * @param intent The intent to navigate with.
     * @param coroutineScope The scope to run in, by default the activity's lifecycle scope.
     */
    fun navigate(
        activity: BaseAlarmFragmentActivity,
        intent: Intent,
        coroutineScope: CoroutineScope = activity.lifecycleScope
    )
}
