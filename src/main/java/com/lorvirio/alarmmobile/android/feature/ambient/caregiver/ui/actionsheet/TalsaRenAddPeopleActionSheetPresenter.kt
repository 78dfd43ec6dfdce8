/*
 * Builds the rows of a bottom action sheet for adding a person and turns each tap into a screen
 * change. getActionSheetModels puts together one model whose rows depend on two checks against the
 * participant checker given at construction. Each row's click lambda captures this presenter and
 * calls a companion handler. Those handlers reach the view through getView(), open a fragment on
 * the back stack and then dismiss the sheet, so a tap does nothing while no view is attached.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.actionsheet

import app.family.TalsaRenAddPeopleAction
import ambient.caregiver.loginbutton.ParticipantStateChecker
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment.AmbientCareGiverAddLoginInfoFragment
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment.AmbientSelectLoginFragment
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import ambient.ui.ActionItemDelegate
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient4.ProfileAddType
import app.torvavio.RequestClient as RequestProcessor
import app.res.StringRes
import app.resources2.StringResources
import app.ambient.data2.SessionManager2
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.ui.UiText

/**
 * The participant checker defaults to one built from the same application and request code, and it
 * is the only dependency this class reads itself; the store and request processor go straight to
 * the base class.
 */
class TalsaRenAddPeopleActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    requestCode: Int,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestProcessor = SessionManager2(),
    private val bottomSheetController: ParticipantStateChecker = ParticipantStateChecker(alarmApplication, requestCode),
) : AbstractActionSheetPresenter<LoginCommandHandler>(alarmApplication, msaManager, requestProcessor) {

    override fun getInitialPage(): Int = 0

    override fun isSwipeDismissEnabled(): Boolean = true

    /**
     * Returns two accessibility string resources, with the dialog string first and the
     * action-sheet title second.
     */
    override fun getCurrentPageFlow(): Pair<Int, Int> = Pair(
        StringResources.accessibility_add_family_member_dialog,
        StringResources.accessibility_add_family_member_action_sheet_title,
    )

    override fun createComponent(): NoOpCommandHandler = NoOpCommandHandler()

    override fun getDefaultItems(): List<ActionItemDelegate> {
        return listOf(
            ActionItemDelegate(),
        )
    }

    override fun shouldUseCompactLayout(): Boolean = true

    /**
     * Rows are added in a fixed order: existing login (only when the checker reports eligible
     * logins), create new, my profile (only when all participants are ready), then cancel. With
     * neither check passing the sheet has two rows, and with both it has four. The buttons list
     * stays empty and is passed as is.
     */
    override fun getActionSheetModels(): List<ActionSheetModel> {
        val actionItems = mutableListOf<TalsaRenAddPeopleAction>()
        val infoItems = mutableListOf<Any>()

        if (bottomSheetController.hasEligibleLogins()) {
            actionItems.add(createExistingLoginItem())
        }

        actionItems.add(createNewAccountItem()) // Always show new account

        if (bottomSheetController.allParticipantsReady()) {
            actionItems.add(createMyProfileItem()) // Show my profile
        }

        actionItems.add(createCancelItem()) // Always show cancel

        return listOf(
            ActionSheetModel(
                items = actionItems,
                buttons = infoItems,
            ),
        )
    }

    /**
     * Each factory pairs a fixed option number with a label and a click lambda. The lambda passes
     * this presenter to a companion handler, which needs it to reach the view.
     */
    private fun createExistingLoginItem(): TalsaRenAddPeopleAction {
        return TalsaRenAddPeopleAction(
            option = 10,
            actionStringResId = UiText.Resource(StringResources.ambient_existing_login),
            onClick = { onExistingLoginClicked(this) },
        )
    }

    private fun createNewAccountItem(): TalsaRenAddPeopleAction {
        return TalsaRenAddPeopleAction(
            option = 11,
            actionStringResId = UiText.Resource(StringResources.ambient_create_new),
            onClick = { onCreateNewClicked(this) },

        )
    }

    private fun createMyProfileItem(): TalsaRenAddPeopleAction {
        return TalsaRenAddPeopleAction(
            option = 12,
            actionStringResId = UiText.Resource(StringResources.family_circle_create_my_profile),
            onClick = { onCreateProfileClicked(this) },
        )
    }

    private fun createCancelItem(): TalsaRenAddPeopleAction {
        return TalsaRenAddPeopleAction(
            option = 3,
            actionStringResId = UiText.Resource(StringRes.generic_dialog_cancel),
            onClick = { onCancelClicked(this) },
        )
    }

    companion object {
        /**
         * Cancel only dismisses the sheet and opens nothing.
         */
        private fun onCancelClicked(presenter: TalsaRenAddPeopleActionSheetPresenter) {
            presenter.getView()?.dismiss()
        }

        /**
         * Opens the login-info fragment in profile setup mode. The fragment is shown before the
         * sheet is dismissed, and both calls act on the same view inside apply.
         */
        private fun onCreateProfileClicked(presenter: TalsaRenAddPeopleActionSheetPresenter) {
            presenter.getView()?.apply {
                showFragment(
                    AmbientCareGiverAddLoginInfoFragment.newInstanceForProfile(ProfileAddType.SETUP_USER_PROFILE),
                    addToBackStack = true,
                )

                this.dismiss()
            }
        }

        /**
         * Opens the login selection screen on the back stack, then closes the sheet.
         */
        private fun onExistingLoginClicked(presenter: TalsaRenAddPeopleActionSheetPresenter) {
            presenter.getView()?.apply {
                showFragment(AmbientSelectLoginFragment(), addToBackStack = true)
                this.dismiss()
            }
        }

        /**
         * Same flow as the profile handler, but the login-info fragment gets the add-new-user
         * profile type.
         */
        private fun onCreateNewClicked(presenter: TalsaRenAddPeopleActionSheetPresenter) {
            presenter.getView()?.apply {
                showFragment(
                    AmbientCareGiverAddLoginInfoFragment.newInstanceForProfile(ProfileAddType.ADD_NEW_USER_PROFILE),
                    addToBackStack = true,
                )
                this.dismiss()
            }
        }
    }
}
