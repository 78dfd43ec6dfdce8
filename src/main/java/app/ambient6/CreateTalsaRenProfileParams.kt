package app.ambient6

/**
 * This data class defines what fields are needed in order to create a family circle contact.
 */
data class CreateTalsaRenProfileParams (

        val loginId: String = "",

        val loginName: String = "",

        val emailAddress: String = "",

        val nickname: String = "",

        var fenceId: String = "",

        val encodedProfilePhoto: String = "",

        val encodedProfilePhotoType: String = "",

        val imeiNumber: String = ""

)
