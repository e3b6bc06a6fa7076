package ai.topedge.core.fire

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** Body of the Fire TV's /pin/verify call: the PIN the TV shows. */
@Serializable
@Keep
data class FireTvSendPairingCode(
    val pin: String
)
