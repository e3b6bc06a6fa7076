/*
 * Shows languages with a flag, their subName and a check mark on the single selectedLanguage. The
 * selection is held as a model, not a position. LanguageClickListener changes it and rebinds the
 * affected rows, and each bind compares its model with it by equality.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeto.universal.tv.remote.all.R
import app.databinding.LanguageItemBinding
import app.model.LanguageModel

class LanguagesAdapter(diffUtil: DiffUtil.ItemCallback<LanguageModel>) :
    ListAdapter<LanguageModel, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * Receives the newly selected language and the position that was tapped.
     */
    var onLanguageSelected: ((LanguageModel, Int) -> Unit)? = null
    /**
     * Unset until the first tap, and reading it before then throws.
     */
    lateinit var selectedLanguage: LanguageModel

    // isInitialized is only reachable from inside this class
    fun hasSelectedLanguage(): Boolean = this::selectedLanguage.isInitialized

    override fun getItemViewType(position: Int): Int {
        // A row whose name is native_ad gets view type 0 and every other row gets 1, but
        // onCreateViewHolder ignores viewType and always builds a LanguageViewHolder.
        return if (getItem(position).name == "native_ad")
            0
        else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LanguageViewHolder
        val model = getItem(position)
        val b = holder.binding

        // Any failure to load the flag, including running out of memory, is swallowed, so the row
        // still shows its name and check mark without that image.
        try {
            b.ivFlag.setImageResource(model.flag)
        } catch (_: Exception) {

        } catch (e: OutOfMemoryError) {

        }
        b.tvLanguage.text = model.subName

        val check = b.ivCheck
        // Because this compares by equality, an equal model in a newly submitted list still shows
        // as checked.
        if (this::selectedLanguage.isInitialized && model == selectedLanguage)
            check.setImageResource(R.drawable.ic_language_check)
        else
            check.setImageResource(R.drawable.ic_language_uncheck)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(
            LanguageItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.language_item, parent, false)
            )
        )
    }


    inner class LanguageViewHolder(val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(LanguageClickListener(this, this@LanguagesAdapter))
        }
    }
}
