/*
 * Lists ThemeModel entries with two kinds of row. An entry whose desctiption is "native_ad" gets
 * view type 0 and an ad container layout; every other entry gets type 1 and an image layout.
 * onCreateViewHolder builds the matching holder from the view type. onBindViewHolder sets the
 * theme image only on type 1 rows, then logs the bound position for both kinds.
 */
package app.adapters

import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPreferences
import app.databinding.ConstraintIconBinding
import app.databinding.ConstraintRootBinding
import app.model.ThemeModel
import app.network.NetworkChecker
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import logging.AppLogger

class ThemeAdapter(
    activity: Activity,
    sharedPref: AppPreferences,
    internetController: NetworkChecker,
    themeList: ArrayList<ThemeModel>,
    baseBackupAdsActivity: BaseActivity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This holds the list passed in; getItemViewType, getItemCount and binding all index it, so an
     * out-of-range position throws.
     */
    val themes: List<ThemeModel> = themeList

    override fun getItemViewType(position: Int): Int {
        // Return 0 for "Ad" position, otherwise use normal view type
        return if (themes[position].desctiption == "native_ad") {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        return themes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131624273, parent, false)
                // The LinearLayout is looked up only to confirm it exists; the holder keeps just
                // the root view.
                if ((ViewBindings.findChildViewById<View>(view, 2131427414) as LinearLayout?) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131427414)
                    )
                }
                val layout = view as ConstraintLayout
                val binding = ConstraintRootBinding(layout)
                AdViewHolder(binding.root)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(2131624263, parent, false)
                val layout = view as ConstraintLayout
                val imageView = ViewBindings.findChildViewById<View>(view, 2131428013) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131428013)
                    )
                val binding = ConstraintIconBinding(layout, imageView)
                ThemeViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            val adHolder = holder as AdViewHolder
            adHolder.bindingAdapterPosition
        } else {
            val themeViewHolder = holder as ThemeViewHolder
            val theme = themes[position]
            // Exceptions and OutOfMemoryError from setting the image are both swallowed, so the
            // row may keep its previous drawable and the log line below still runs.
            try {
                themeViewHolder.binding.imageView.setImageResource(theme.imageId)
            } catch (_: Exception) {
            } catch (_: OutOfMemoryError) {
            }
        }
        // This runs for both kinds of row.
        AppLogger.instance.log("onBindViewHolder: $position")
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class ThemeViewHolder(val binding: ConstraintIconBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
