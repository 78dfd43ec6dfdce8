package viewholders

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.ExistingLoginItemBinding

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton

/** [ViewHolder] for an authentication method displayed alongside other methods to users */
class LoginMethodViewHolder(viewBinding: ExistingLoginItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    /** [TextView] name for login */
    val loginName: AlarmTextView = viewBinding.loginName

    /** [TextView] email for login */
    val loginEmail: AlarmTextView = viewBinding.loginEmail

    /** [RadioButton] to select corresponding login */
    val selectedLoginRadioButton: BrandedRadioButton = viewBinding.selectedLoginRadioButton
}
