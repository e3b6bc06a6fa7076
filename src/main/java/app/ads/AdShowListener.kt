package app.ads

/**
 * What an AdManager tells about one show of its ad: dismissed after it was seen, failed to show,
 * or (rewarded ads) the reward was earned.
 */
interface AdShowListener {
    fun onAdDismissed()

    fun onAdShowFailed(ex: Exception)

    fun onRewarded()
}
