/*
 * Gives Wi-Fi list view holders a common base, typed by P.
 */
package wifi.networks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseWifiViewHolder<P>(itemView: View) :
    RecyclerView.ViewHolder(itemView)
