/*
 * Lists eligible logins as rows showing a name, an email and a radio button, checking each row
 * whose loginName equals selectedLoginName. A radio click only reports that row's id, name and
 * email to the listener. The checked marks move through updateSelectedLogin, which stores the new
 * name and rebinds both the newly and the previously selected rows.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.databinding.AmbientExistingLoginItemViewBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.listener.AmbientSelectLoginListener
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter.viewholder.AmbientExistingLoginViewHolder
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AmbientEligibleGartaNiaLoginItem

class AmbientExistingLoginsRecyclerAdapter(private val selectLoginListener: AmbientSelectLoginListener) : RecyclerView.Adapter<AmbientExistingLoginViewHolder>() {

    var items: List<AmbientEligibleGartaNiaLoginItem> = emptyList()

    var selectedLoginName: String? = null

    private lateinit var viewBinding: AmbientExistingLoginItemViewBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmbientExistingLoginViewHolder {
        viewBinding = AmbientExistingLoginItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AmbientExistingLoginViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: AmbientExistingLoginViewHolder, position: Int) {
        val loginName = items[position].loginName
        val loginId = items[position].loginId
        val loginEmail = items[position].loginEmail

        holder.loginName.text = items[position].loginName
        holder.loginEmail.text = loginEmail

        val radioButton = holder.selectedLoginRadioButton

        // Rows are matched by loginName rather than loginId, so two logins sharing a name would
        // both show as checked.
        val isChecked = loginName == selectedLoginName
        radioButton.isChecked = isChecked

        radioButton.setOnClickListener { selectLoginListener.onLoginSelected(loginId, loginName, loginEmail) }
    }

    fun updateSelectedLogin(loginName: String?) {
        val currentSelectedLoginName = selectedLoginName
        // The new name is stored before notifying, so the rebinds below read it and check the
        // right row.
        selectedLoginName = loginName

        if (currentSelectedLoginName != loginName) {
            // Rebinds the newly chosen row; getItemIndex gives -1 when no item has that name.
            notifyItemChanged(getItemIndex(loginName))

            // The old row is refreshed only when a non-empty name was selected before; going from
            // A to B rebinds both rows, while a first selection rebinds one.
            if (!currentSelectedLoginName.isNullOrEmpty()) {
                notifyItemChanged(getItemIndex(currentSelectedLoginName))
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * find returns the first item with that name and indexOf returns its position, so with
     * duplicate names only the first matching row is reported.
     */
    private fun getItemIndex(loginName: String?) = items.indexOf(items.find { item -> item.loginName == loginName })
}
