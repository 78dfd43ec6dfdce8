package app.pelrerel.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.resources2.R
import app.ui.binding2.CountryCodeSpinnerItemBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.CountryInfoItem

/**
 * Custom adapter for displaying country code spinner items with their phone prefix.
 * Extends [ArrayAdapter] to provide a customized view for country code spinner items.
 *
 * @param context The context used by the adapter.
 * @property items The list of country code items to display.
 */
class CountryCodeAdapter(
    context: Context,
    private val items: List<CountryInfoItem>
) :
    ArrayAdapter<CountryInfoItem>(context, R.layout.country_code_spinner_item, items) {

    /**
     * A recycled convertView is re-bound instead of inflating a new row. A new row is inflated
     * without a parent, so it gets no parent layout params.
     */
    private fun inflateBinding(
        convertView: View?,
        context: Context
    ): CountryCodeSpinnerItemBinding {
        val binding = if (convertView != null) {
            CountryCodeSpinnerItemBinding.bind(convertView)
        } else {
            CountryCodeSpinnerItemBinding.inflate(LayoutInflater.from(context))
        }
        return binding
    }

    /***
     * Returns the first index of an item with a country code matching the parameter, or -1 if none matches
     */
    fun indexOfCountryCode(countryCode: String): Int {
        // Linear scan where the first match wins, so with duplicate codes the earliest index is
        // returned.
        items.forEachIndexed { index, item ->
            if (item.countryCode == countryCode) {
                return index
            }
        }
        return -1
    }

    /**
     * Dropdown rows show the country name with its phone prefix, while the closed spinner in
     * getView shows the country code. Both use the same format string.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = inflateBinding(convertView, parent.context)

        binding.countryCodeItem.text = parent.context.getString(
            R.string.safety_button_country_code_spinner_item,
            items[position].countryName,
            items[position].phonePrefix
        )
        return binding.root
    }

    /**
     * The selected item shows countryCode rather than countryName, keeping the closed spinner
     * short.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = inflateBinding(convertView, parent.context)
        binding.countryCodeItem.text = context.getString(
            R.string.safety_button_country_code_spinner_item,
            items[position].countryCode,
            items[position].phonePrefix
        )
        return binding.root
    }
}
