/*
 * Explainer dialog about presence status, with two content variants exposed to its presenter:
 * smart-schedules info and property-status info. applyButtons reads "dialog_source" from the
 * fragment arguments and asks the presenter for the positive button label for that source.
 * onCreateDialog then hands the same source to presenter.handleDialogSource. The variant methods
 * fill title, description and image through the binding created in createCustomView, so they do
 * nothing before that inflation.
 */
package com.lorvirio.alarmmobile.android.feature.globalpresence.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.android.feature.globalpresence.presenter.GlobalPresenceExplainerDialogPresenter
import com.lorvirio.alarmmobile.android.feature.globalpresence.presenter.GlobalPresenceExplainerDialogPresenterImpl
import com.lorvirio.alarmmobile.android.feature.globalpresence.ui.view.GlobalPresenceExplainerDialogView
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmMVPDialogFragment
import app.controller.LoginCommandHandler
import app.ui.binding2.GlobalPresenceExplainerDialogFragmentBinding
import presence.PresenceSource
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources

@StabilityInferred(parameters = 0)
class GlobalPresenceExplainerDialogFragment : AlarmMVPDialogFragment<LoginCommandHandler, GlobalPresenceExplainerDialogView, GlobalPresenceExplainerDialogPresenter>(), GlobalPresenceExplainerDialogView {

    companion object {}

    init {
        // Dialog options are handed to the base class at construction, before any lifecycle
        // callback reads them.
        putColorArgs(Bundle().apply {
            putBoolean("custom_view", true)
            putBoolean("cancelable", true)
            putInt("request_code", 9)
            putBoolean("wrap_in_scroll_view", true)
        })
    }

    /**
     * This default keeps a valid source when arguments are missing or applyButtons has not run
     * yet.
     */
    private var dialogSource: Int = PresenceSource.GlobalPresenceCard.source

    /**
     * 0 is never a valid Android resource id, so no dialog title resource is given and the
     * binding's title view carries the heading.
     */
    override fun getTitleResId(): Int = 0

    override fun createPresenter(): GlobalPresenceExplainerDialogPresenterImpl {
        return GlobalPresenceExplainerDialogPresenterImpl(createColorScheme())
    }

    private var binding: GlobalPresenceExplainerDialogFragmentBinding? = null

    override fun createCustomView(args: Bundle): View {
        binding = GlobalPresenceExplainerDialogFragmentBinding.inflate(layoutInflater)
        // binding was assigned on the previous line, so the assertion cannot fail here.
        return binding!!.root
    }

    override fun showSmartSchedulesInfo() {
        binding?.apply {
            title.setText(StringResources.about_smart_schedules)
            description.setText(StringResources.property_status_description_for_smart_schedules)
            explainerImage.setImageResource(DrawableResources.property_status_explainer_image_for_smart_schedules)
        }
    }

    override fun applyButtons(args: Bundle?, builder: MaterialDialog.Builder?) {
        // Bundle.getInt returns 0 for an absent key, so the card-source fallback applies only when
        // the fragment has no arguments at all.
        dialogSource = arguments?.getInt("dialog_source") ?: PresenceSource.GlobalPresenceCard.source
        builder?.positiveText(presenter.getDialogTitleRes(dialogSource))
        super.applyButtons(args, builder)
    }

    override fun showPropertyStatusInfo() {
        binding?.apply {
            title.setText(StringResources.property_status)
            description.setText(StringResources.property_status_description)
            explainerImage.setImageResource(DrawableResources.global_presence_explainer_image)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs after super.onCreateDialog. If the base class called applyButtons during it, the
        // source read from arguments is used; otherwise the field default is used.
        presenter.handleDialogSource(dialogSource)
        return dialog
    }

    override fun inflateContent(parent: ViewGroup): View {
        // With attachToRoot false, the view is returned without being added to parent.
        return layoutInflater.inflate(LayoutIds.global_presence_explainer_dialog_fragment, parent, false)
    }
}
