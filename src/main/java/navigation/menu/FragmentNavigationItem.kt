package navigation.menu

import android.content.Intent
import camera.CameraStatus
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

abstract class FragmentNavigationItem : CameraStatus() {
    var title: String? = null
    var intent: Intent? = null
    /**
     * Each subclass supplies its fragment, or null when the item opens its intent instead; title
     * and intent start as null.
     */
    abstract fun createFragment(): AlarmFragment?
}
