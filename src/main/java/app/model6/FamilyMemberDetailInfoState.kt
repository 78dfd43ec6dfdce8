/*
 * Holds a member's recent activity text, map model, profile photo or initials and a settings link.
 */
package app.model6

/**
 * Both activity strings are var, so they change without copy().
 */
data class FamilyMemberDetailInfoState(
   var recentActivityDescription: String = "",
   var recentActivityTime: String = "",
   val mapModel: MapModel = MapModel(),
   val profilePhotoUrl : String = "",
   val initials: String = "",
   val issuesStatus: Int = 0,
   val shouldShowTimelineStatusAndMap: Boolean = false,
   val locationSettingLink: String = ""
)
