/*
 * Makes the tapped language the adapter's selection and rebinds the old and new selected rows so
 * their check marks swap. It then reports the language and the tapped position to
 * onLanguageSelected.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LanguageClickListener(
    private val viewHolder: LanguagesAdapter.LanguageViewHolder,
    private val adapter: LanguagesAdapter,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val pos = viewHolder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            // selectedLanguage is lateinit, so it is read only after this check. On the first tap
            // there is no previous row to rebind.
            if (adapter.hasSelectedLanguage()) {
                val oldSelectedItem = adapter.selectedLanguage
                adapter.selectedLanguage = adapter.currentList[pos]
                // indexOf finds the old row by equality, not by position.
                adapter.notifyItemChanged(adapter.currentList.indexOf(oldSelectedItem))
            } else {
                adapter.selectedLanguage = adapter.currentList[pos]
            }
            adapter.notifyItemChanged(adapter.currentList.indexOf(adapter.selectedLanguage))

            adapter.onLanguageSelected?.let {
                it(adapter.selectedLanguage, pos)
            }
        }
    }
}
