/*
 * A serializable response whose optional description defaults to null.
 */
package ai.topedge.core.fire

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FireTvResponse(
    val description: String? = null
)
