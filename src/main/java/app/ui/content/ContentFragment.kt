package app.ui.content

/**
 * Marks a fragment hosted in LoadFragmentActivity that handles the back press itself: while one
 * is shown, the activity's back press shows no interstitial.
 */
interface ContentFragment
