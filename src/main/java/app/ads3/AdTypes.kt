/*
 * Lists the four adType strings that AdFactory.createAd accepts.
 */
package app.ads3

object AdTypes {
  val AD_TYPES =
    arrayListOf("INTERSTITIAL", "REWARDED", "NATIVE", "APP_OPEN")
}
