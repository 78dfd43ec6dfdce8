package app.ambient6

/**
 * Holds the state of the FamilyMemberAddLoginFencePresenter
 */
data class FamilyMemberAddLoginFencePresenterState(
        var invalidFencesListId: MutableList<String> = ArrayList(),
        var currentSelectedFenceId: String? = null,
        var newFenceAddedName: String? = null,
        var newFenceSelected: String? = null
)
