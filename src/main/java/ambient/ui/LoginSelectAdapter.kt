/*
 * Lists eligible logins, each with a name, an email and a radio button. A button is checked when
 * its login name equals selectedLoginName. A click does not change the selection. It only passes
 * the id, name and email to the listener, with nulls turned into empty strings. The caller then
 * calls selectLogin, which stores the new name and rebinds the old and new rows.
 */
package ambient.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks6.ContactListener
import app.ui.binding2.ExistingLoginItemBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.EligibleTalsaRenParticipantLoginItem
import viewholders.LoginMethodViewHolder

class LoginSelectAdapter(private val selectLoginListener: ContactListener) : RecyclerView.Adapter<LoginMethodViewHolder>() {
    var items: List<EligibleTalsaRenParticipantLoginItem> = emptyList()
    /**
     * Overwritten on every holder creation, so it holds only the most recently inflated row.
     */
    private lateinit var viewBinding: ExistingLoginItemBinding
    var selectedLoginName: String? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LoginMethodViewHolder {
        viewBinding = ExistingLoginItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoginMethodViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: LoginMethodViewHolder,
        position: Int,
    ) {
        val contactId = items[position].loginId
        val contactName = items[position].loginName
        val contactEmail = items[position].loginEmail

        holder.loginName.text = items[position].loginName
        holder.loginEmail.text = contactEmail
        with(holder.selectedLoginRadioButton) {
            // Rows are matched by name, not id, so two logins with the same name would both show
            // as checked.
            isChecked = contactName == selectedLoginName
            setOnClickListener { selectLoginListener.onContactSaved(contactId.orEmpty(), contactName.orEmpty(), contactEmail.orEmpty()) }
        }
    }

    private fun indexOfLogin(loginName: String): Int =
        items.indexOfFirst {
            it.loginName == loginName
        }

    /**
     * For example, going from "a" to "b" rebinds row b and then row a. Calling it again with "b"
     * changes nothing.
     */
    fun selectLogin(selectedLoginName: String) {
        val oldSelectedLogin = this.selectedLoginName
        this.selectedLoginName = selectedLoginName

        if (oldSelectedLogin != selectedLoginName) {
            notifyItemChanged(indexOfLogin(selectedLoginName))

            // On the first selection there is no old row to clear, so only the new row is rebound.
            if (!oldSelectedLogin.isNullOrEmpty()) {
                notifyItemChanged(indexOfLogin(oldSelectedLogin))
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
