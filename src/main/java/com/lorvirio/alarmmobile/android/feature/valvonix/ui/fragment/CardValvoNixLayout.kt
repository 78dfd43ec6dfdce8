/*
 * Shows the system reminder dashboard card and serves as the view its presenter drives.
 * bindContent finds the views and routes each button click to the presenter. The presenter then
 * calls back into setText, setCardLayout, the dialog methods and openUrl. The view fields are
 * lateinit, so bindContent must run before any of those calls. On refresh, refreshContent tells
 * the presenter it is ready, and refreshCard hands it the card's cache state and metric bundle for
 * server-error handling.
 */
package com.lorvirio.alarmmobile.android.feature.valvonix.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.lorvirio.alarmmobile.android.feature.valvonix.presenter.CardValvoNixPresenter
import com.lorvirio.alarmmobile.android.feature.valvonix.ui.view.CardValvoNixView
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import app.image.ImageLoader
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import dialogs.DialogFactory
import app.util2.buildImageRequest
import app.util2.getSupportType

import remindermodel.CardValvoNixModel as CardSystemRemindersModel
import reminder.metrics.CardSystemRemindersMetrics
import reminder.model.SystemReminderItem

@SuppressLint("ViewConstructor")
class CardValvoNixLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: CardValvoNixCard
) :
    AlarmMvpCardLayout<CardSystemRemindersModel, CardValvoNixView, CardValvoNixPresenter, CardValvoNixCard>(
        activity,
        dashboardHost,
        alarmApplication,
        dashboardCard
    ),
    CardValvoNixView {
    /**
     * Set only in bindContent. Reading any of these view fields earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerText: TextView
    private lateinit var bodyText: TextView
    private lateinit var dismissButton: ImageView
    private lateinit var contactButton: Button
    private lateinit var transitionButton: Button
    private lateinit var image: ImageView

    /**
     * Holds the dismiss, contact and transition buttons and the image, but not the two text views.
     * hideToggleableViews hides these four so that setCardLayout can show only the ones its flags
     * request.
     */
    private lateinit var toggleableViews: MutableList<View>

    /**
     * Turns the loader's nullable status into a strict boolean. Both null and false are reported
     * as onImageLoaded(false).
     */
    class PresenterStatusListener(
        private val presenter: CardValvoNixPresenter
    ) : ImageLoader.StatusListener<Boolean?> {
        override fun onStatus(status: Boolean?) {
            presenter.onImageLoaded(status == true)
        }
    }

    override fun getContentLayoutResource(): Int {
        return LayoutIds.card_system_reminders
    }

    /**
     * Delegates to the card, so each call yields a new presenter instance.
     */
    override fun createPresenter() = dashboardCard.createPresenter(alarmApplication)

    override fun bindContent(content: View) {
        headerText = content.findViewById<TextView>(ViewIds.system_reminders_header_text)
        bodyText = content.findViewById<TextView>(ViewIds.system_reminders_body_text)
        dismissButton = content.findViewById(ViewIds.card_system_reminders_dismiss)
        contactButton = content.findViewById(ViewIds.system_reminders_contact_button)
        transitionButton = content.findViewById(ViewIds.system_reminders_transition_button)
        image = content.findViewById(ViewIds.system_reminders_image)

        toggleableViews = ArrayList()
        toggleableViews.add(dismissButton)
        toggleableViews.add(contactButton)
        toggleableViews.add(transitionButton)
        toggleableViews.add(image)

        dismissButton.setOnClickListener { presenter.onDismissClicked() }
        contactButton.setOnClickListener { presenter.onCardViewed() }
        transitionButton.setOnClickListener { presenter.onActionClicked() }
    }

    /**
     * Calls prepareForNavigation first, then opens the support web view fragment from the card.
     */
    override fun hideCard2() {
        activity.prepareForNavigation()

        val fragment = EmberWebViewFragment.newInstance(getSupportType(),
            StringResources.menu_support
        )

        openFragmentFromCard(fragment, true)
    }

    override fun onDashboardShown() {
       super.showCard()
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }

    /**
     * Only the incremental metric is restored from the extra data bundle.
     */
    override fun handleExtraData(extraData: Bundle) {
        restoreIncrementalMetric(extraData)
    }

    /**
     * Also resets the text alignment to inherit. Without that, centering left over from an earlier
     * water-meter failure layout would remain after the card is laid out normally.
     */
    private fun hideToggleableViews() {
        setAlignment(TEXT_ALIGNMENT_INHERIT)
        for (toggleableView in toggleableViews) {
            toggleableView.setVisibility(GONE)
        }
    }

    // Applies the alignment to the header and body text only, not to the card itself
    private fun setAlignment(textAlignment: Int) {
        headerText.textAlignment = textAlignment
        bodyText.textAlignment = textAlignment
    }

    override fun setText(systemReminderItem: SystemReminderItem){
        setTextOrHide(headerText, systemReminderItem.headerText)
        setTextOrHide(bodyText, systemReminderItem.bodyText)
        setTextOrHide(transitionButton, systemReminderItem.buttonText)
    }

    /**
     * A null view is skipped. Null or empty text hides the view and clears it, so a buttonText of
     * "" makes the transition button GONE. setCardLayout also sets that button's visibility, so
     * whichever of the two runs later decides it.
     */
    private fun setTextOrHide(view: TextView?, text: String?){
        if(view == null){
            return
        }

        if(text == null || text.isEmpty()){
            view.visibility = View.GONE
            view.text = ""
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }

    }

    override fun showReminderDetails(systemReminderItem: SystemReminderItem){

        // The details dialog uses request code 10016, while showReminderDialog and
        // showTransitionReminder both use 10017.
        val dialog = DialogFactory.createSystemReminderTitleDialog(this, 10016, systemReminderItem)
        onDialogDismissed(dialog)
    }

    override fun showReminderDialog(systemReminderItem: SystemReminderItem) {
        val dialog = DialogFactory.createSystemReminderDialog(this, 10017, systemReminderItem)
        onDialogDismissed(dialog)
    }

    override fun showTransitionReminder(systemReminderItem: SystemReminderItem) {
        val dialog = DialogFactory.createSystemReminderDefaultDialog(this, 10017, systemReminderItem)
        onDialogDismissed(dialog)


    }

    override fun setCardLayout(
        showDismissButton: Boolean,
        showTransitionButton: Boolean,
        enableTransitionButton: Boolean,
        showContactSupportButton: Boolean,
        isWaterMeterTestFailure: Boolean
    ) {
        // Resets everything first, so each flag below starts from a hidden state. For example,
        // showTransitionButton true with enableTransitionButton false gives a visible, disabled
        // button at half opacity.
        hideToggleableViews()
        dismissButton.visibility = if (showDismissButton) View.VISIBLE else View.GONE
        contactButton.visibility = if (showContactSupportButton) View.VISIBLE else View.GONE
        transitionButton.visibility = if (showTransitionButton) View.VISIBLE else View.GONE
        transitionButton.alpha = if (enableTransitionButton) 1.0f else 0.5f
        transitionButton.isEnabled = enableTransitionButton
        // Only the failure case changes alignment, centering the header and body. Otherwise the
        // inherit alignment set by hideToggleableViews stays.
        if (isWaterMeterTestFailure) {
            image.visibility = View.GONE
            setAlignment(TEXT_ALIGNMENT_CENTER)
        } else {
            image.visibility = View.VISIBLE
        }
    }

    override fun refreshContent() {
        super.refreshContent()
        // Runs after the base refresh, so the presenter starts once the content is refreshed.
        presenter.onReady()
    }

    override fun refreshCard() {
        super.refreshCard()
        // The card's cache flag (as forceServerError) and the incremental metric bundle go with every refresh, so the
        // presenter can link a server error to this card's request.
        presenter.handleServerError(true, dashboardCard.isCacheValid(), createIncrementalMetricBundle())
    }

    override fun refreshCard2() { notifyFragmentHost() }

    /**
     * Whether the card has data depends only on the presenter reporting a changed response.
     */
    override fun hasData(): Boolean {
        return presenter.hasChangedResponse()
    }

    override fun hasMainHeader(): Boolean {
        return false
    }

    override fun usesLayoutHost(): Boolean {
        return false
    }

    override val metricId: String get() {
        return CardSystemRemindersMetrics.CARD.metricId()
    }


    override fun openUrl(url: String) {
        // Returns early when no presenter exists, since the status listener needs one to report
        // to.
        val presenter = presenter ?: return

       // Builds the image request from the customer id and the url, loads it center-cropped into
       // image and reports success or failure back to the presenter.
       val file = buildImageRequest(alarmApplication.customerId, url)
           file.asDrawable(context)
            .setListener(PresenterStatusListener(presenter))
            .centerCropPlaceholder()
            .intoView(image)
    }

    companion object
}
