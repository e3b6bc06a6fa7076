/*
 * Writes the managed group's ad type into a Bundle under "ad_type".
 */
package admob.load

import android.os.Bundle

class AdTypeBundleWriter(private val group: RotationFallbackLoadManager) : (Bundle) -> Unit {
  override fun invoke(p1: Bundle) {
    p1.putString("ad_type", group.adGroup.adType)
  }
}
