/*
 * A serializable body holding one friendly name, kept from code shrinking by Keep.
 */
package ai.topedge.core.fire

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FireTvDisplayCodeBody(
    val friendlyName: String
)
