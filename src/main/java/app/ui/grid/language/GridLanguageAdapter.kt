/*
 * Renders CountryAndLanguage entries as grid cells the same way: it binds the entry to a reused or
 * new CountryLanguageBinding row. It picks the selected or the tv_language_selector background by
 * comparing the row index with the adapter's position field.
 */
package app.ui.grid.language

import app.ui.adapters.ListAdapter2
import app.ui.binding.CountryLanguageBinding as ItemGridLanguageBinding
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.rediptv.plus.R
import com.welvania.iptv.api.models.contentindex.ContentIndex.CountryAndLanguage

/**
 * The list is forced non-null, so passing null throws NullPointerException when the adapter is
 * built.
 */
class GridLanguageAdapter(private val context: Context, dataList: List<CountryAndLanguage>?) : ListAdapter2<CountryAndLanguage>(context, dataList!!) {
    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding:ItemGridLanguageBinding
        if (convertView == null) {
            binding = ItemGridLanguageBinding.inflate(LayoutInflater.from(context), parent, false)
            // The tag keeps the binding so a later getView call with this view as convertView can
            // cast it back instead of inflating again.
            binding.root.tag = binding
        }
        else{
            binding = convertView.tag as ItemGridLanguageBinding
        }


        binding.countryLanguage = items[position]

        if (this.position == position){
            binding.rootLayout.background = ContextCompat.getDrawable(context,R.drawable.tv_language_button_selected)
        }else{
            binding.rootLayout.background = ContextCompat.getDrawable(context,R.drawable.tv_language_selector)
        }

        return binding.root
    }
}
