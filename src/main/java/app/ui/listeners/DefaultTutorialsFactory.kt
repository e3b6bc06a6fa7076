/*
 * Supplies tutorial pages, each pairing a raw resource with a caption string.
 */
package app.ui.listeners

import com.renbeto.universal.tv.remote.all.R

/**
 * The connect tutorial's pages for every other TV.
 */
class DefaultTutorialsFactory : () -> List<NewTutorialModel> {
    /**
     * Each call builds a new three-item list, and only its last page differs from
     * SamsungTutorialsFactory's.
     */
    override fun invoke(): List<NewTutorialModel> = listOf(
        NewTutorialModel(R.raw.tutorial_tv_on, R.string.find_tutorial_tv_on),
        NewTutorialModel(R.raw.tutorial_same_wifi, R.string.find_tutorial_same_wifi),
        NewTutorialModel(R.raw.tutorial_accept, R.string.find_tutorial_accept)
    )
}
