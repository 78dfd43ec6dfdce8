/*
 * Hosts one full-screen video fragment in an activity launched through createIntent. That intent
 * carries a serializable fragment factory, the fragment arguments with the extra properties added,
 * and two launch flags. onCreate sets up the toolbar, inflates the layout, applies theme colors,
 * hides the system UI and then builds the fragment from those extras. On fragment property
 * updates, video fragments get the action bar, system UI and branding title, and any other
 * fragment gets both hidden.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.fullscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.callbacks2.Callback
import app.insets.InsetConfig
import app.insets.InsetType
import app.insets.PanelTabletDelegate
import app.resources2.ViewIds
import app.security.WebRequest
import app.ui.binding2.VideoModalFullscreenActivityBinding
import app.util2.WhatsNewHelper
import app.util3.FragmentFactory
import app.util4.DeviceInfo
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.BaseVideoModalActivity
import com.lorvirio.alarmmobile.commonui.view.ActionBarItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.google.android.material.appbar.MaterialToolbar
import java.util.EnumSet

class VideoModalFullScreenActivity : BaseVideoModalActivity(), Callback {

    companion object {
        fun createIntent(context: Context?, fragmentArgs: Bundle?, useImmersiveMode: Boolean, returningToAdtDashboard: Boolean, extraProperties: ActivityHistoryExtraProperties): Intent {
            return Intent(context, VideoModalFullScreenActivity::class.java).apply {

                // A caller-supplied bundle is modified in place, because EXTRA_PROPERTIES is
                // written into it rather than into a copy.
                val bundle = fragmentArgs ?: Bundle()

                bundle.putParcelable("EXTRA_PROPERTIES", extraProperties)

                // The factory travels as a serializable extra and is read back in
                // showInitialFragment.
                putExtra("FRAGMENT_TO_ATTACH", FullscreenFragmentProvider())
                putExtra("FRAGMENT_BUNDLE", bundle)
                putExtra("USE_IMMERSIVE_MODE", useImmersiveMode)
                putExtra("RETURNING_TO_ADT_DASHBOARD", returningToAdtDashboard)
            }
        }

        private fun createTransitionConfig(activity: VideoModalFullScreenActivity): PanelTabletDelegate {
            val spaceTypes = EnumSet.of(InsetType.TOP_PADDING, InsetType.BOTTOM_MARGIN, InsetType.START_END_PADDING)
            // Reading activity.binding here inflates the layout if it has not been inflated yet.
            val insetsConfigs = listOf(InsetConfig(spaceTypes, activity.binding.root))
            return PanelTabletDelegate(insetsConfigs)
        }
    }

    /**
     * NONE mode skips synchronization, so the binding must only be touched from the main thread.
     * The first access inflates the layout.
     */
    private val binding: VideoModalFullscreenActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        VideoModalFullscreenActivityBinding.inflate(layoutInflater)
    }

    override fun getFragmentContainerId(): Int {
        return ViewIds.fullscreen_container

    }

    /**
     * This is built on the first createInsetsDelegate call and reused afterwards.
     */
    private val transitionConfig : PanelTabletDelegate by lazy { createTransitionConfig(this) }

    override fun <T : WebRequest<*>> onRequestSubmitted(request: T) {
        return
    }

    override fun setFooterVisibility(visibility: Int) { }

    override fun createInsetsDelegate(): PanelTabletDelegate {
        return transitionConfig
    }

    override fun isUpdateRelevant(requestClass: String): Boolean {

        return false
    }

    override fun onBackStackChanged() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupToolbar runs before setContentView because getToolbar's first binding access
        // inflates the layout, so the toolbar already exists. onTriggered below relies on the
        // action bar that setupToolbar installs.
        setupToolbar()

        setContentView(binding.root)

        onTriggered()

        hideSystemUI()

        showInitialFragment()
    }

    override fun getToolbar(): MaterialToolbar {
        return binding.toolbar.toolbar
    }

    class FullscreenFragmentProvider : FragmentFactory() {
        override fun createFragment(arg : Bundle?): VideoModalFullscreenFragment {
            // This throws if the bundle is null. createIntent always supplies one, but other
            // launchers may not.
            return VideoModalFullscreenFragment.newInstance(arg!!)
        }
    }


    private fun showInitialFragment() {
        // Show the requested fragment
        intent?.apply {
            // Android 13 added the typed getSerializableExtra overload. Older releases use the
            // untyped call with a safe cast, which yields null for a missing or mismatched extra.
            val fragmentProvider: FragmentFactory? = if (DeviceInfo.isAtLeastAndroid13()) {
                getSerializableExtra("FRAGMENT_TO_ATTACH", FragmentFactory::class.java)
            } else {
                getSerializableExtra("FRAGMENT_TO_ATTACH") as? FragmentFactory
            }

            // Once the extra is removed, a later run on the same intent finds no factory and adds
            // no fragment.
            removeExtra("FRAGMENT_TO_ATTACH")

            fragmentProvider?.let {
                // If the bundle extra is absent, createFragment receives null.
                val fragmentArguments = intent?.getBundleExtra("FRAGMENT_BUNDLE")

                val fragment = it.createFragment(fragmentArguments)

                // The cast throws if the factory returns something that is not an AlarmFragment.
                super.showFragment(fragment as AlarmFragment, false, false)
            }
        }
    }

    override fun onTriggered() {
        WhatsNewHelper.applyThemeColors(this, window, supportActionBar, resources, alarmApplication.accountInfo)
    }

    override fun updateForFragmentProperties(alarmFragment: AlarmFragment) {
        if (isVideoFragment(alarmFragment)) {
            supportActionBar?.apply {
                show()
            }
            showSystemUI()

            val brandingTextView = binding.toolbar.brandingText.toolbarTextLayout
            bindBranding(alarmFragment, brandingTextView)
        } else {
            hideSystemUI()
            supportActionBar?.apply {
                hide()
            }
        }
    }

    override fun getToolBarCancelButton(): ActionBarItem {
        return binding.toolbar.cancelButton


    }
}
