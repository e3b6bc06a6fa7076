/*
 * Three tutorial entries that use the increase_size string for both title and description and
 * differ only in their drawable.
 */
package app.adapters

import com.renbeto.universal.tv.remote.all.R
import app.model.TutorialModel

object Presets
{
    val items = arrayListOf(

        TutorialModel(

            R.string.increase_size, R.string.increase_size,

            R.drawable.time_increase),

        TutorialModel(

            R.string.increase_size, R.string.increase_size,

            R.drawable.time_increase2),

        TutorialModel(

            R.string.increase_size, R.string.increase_size,

            R.drawable.time_increase3),

        )
}
