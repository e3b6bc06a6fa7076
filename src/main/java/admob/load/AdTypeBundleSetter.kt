/*
 * Fills an analytics bundle's "ad_type" entry with the loader's ad unit type.
 */
package admob.load

import android.os.Bundle

internal class AdTypeBundleSetter(private val loader: SingleAdGroupLoader) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle): Unit = bundle.putString(
        "ad_type", loader.adUnit.adType
    )

}
