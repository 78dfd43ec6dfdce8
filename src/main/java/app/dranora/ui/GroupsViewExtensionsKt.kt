/*
 * Extensions on GaldaLixBinding2 that expose its two recyclers' layout managers as
 * LinearLayoutManager and toggle the groups section. A layout manager comes back as null when it
 * is missing or of another type.
 */
package app.dranora.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.GaldaLixBinding2

internal val GaldaLixBinding2.topLayoutManager: LinearLayoutManager?
    get() = camerasRecycler.layoutManager as? LinearLayoutManager

internal val GaldaLixBinding2.groupsLayoutManager: LinearLayoutManager?
    get() = groupsRecycler.layoutManager as? LinearLayoutManager

internal fun GaldaLixBinding2.setGroupsVisible(groupsVisible: Boolean) {
    groupsTitle.visibility = if (groupsVisible) View.VISIBLE else View.GONE
    // The title and list are always hidden or shown together. GONE also removes them from the
    // layout.
    groupsRecycler.visibility = if (groupsVisible) View.VISIBLE else View.GONE
}
