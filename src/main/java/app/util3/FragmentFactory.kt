package app.util3

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Creates a fragment when it is needed. Being Serializable, a factory can travel in an intent to
 * the screen that shows the fragment.
 */
abstract class FragmentFactory : Serializable {
    abstract fun createFragment(args: Bundle?): Fragment
}
