/*
 * It has the same shape as DefaultTutorialsFactory: each page pairs a raw resource with a caption
 * string.
 */
package app.ui.listeners

import com.renbeto.universal.tv.remote.all.R

/**
 * The connect tutorial's pages for a Samsung TV.
 */
class SamsungTutorialsFactory : () -> List<NewTutorialModel> {
    /**
     * Each call builds a new list, and the third page uses tutorial_samsung_allow where the
     * default set has tutorial_accept.
     */
    override fun invoke(): List<NewTutorialModel> = listOf(
        NewTutorialModel(R.raw.tutorial_tv_on, R.string.find_tutorial_tv_on),
        NewTutorialModel(R.raw.tutorial_same_wifi, R.string.find_tutorial_same_wifi),
        NewTutorialModel(R.raw.tutorial_samsung_allow, R.string.find_tutorial_samsung_allow)
    )
}
