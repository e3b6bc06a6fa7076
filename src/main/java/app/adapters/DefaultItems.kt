/*
 * Holds a fixed list of six tutorial entries, each pairing a title string and a drawable with the
 * shared increase_size description.
 */
package app.adapters

import com.renbeto.universal.tv.remote.all.R
import app.model.TutorialModel

object DefaultItems
{
    // A single mutable ArrayList held by the object, so a change made through one caller is seen
    // by every other caller.
    val items = arrayListOf(

        TutorialModel(

            R.string.dates, R.string.increase_size, R.drawable.date),

        TutorialModel(

            R.string.brightness, R.string.increase_size, R.drawable.brightness),

        TutorialModel(

            R.string.mirror, R.string.increase_size, R.drawable.mirror),

        TutorialModel(

            R.string.about, R.string.increase_size, R.drawable.about),

        TutorialModel(

            R.string.brain, R.string.increase_size, R.drawable.brain),

        TutorialModel(

            R.string.people_doing, R.string.increase_size, R.drawable.people_doing),
    )
}
