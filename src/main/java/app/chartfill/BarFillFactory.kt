package app.chartfill

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.utils.Fill

/**
 * Makes the solid fill of a bar from a colour resource.
 */
class BarFillFactory(private val context: Context, private val colorRes: Int) {
    fun createFill(): Fill = Fill(ContextCompat.getColor(context, colorRes))
}
