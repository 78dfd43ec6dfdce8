package toast

import android.content.Context
import android.widget.Toast

object ToastUtils {
    /** A short toast of the string resource. */
    @JvmStatic
    fun showToast(context: Context, messageResId: Int) {
        Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show()
    }
}
