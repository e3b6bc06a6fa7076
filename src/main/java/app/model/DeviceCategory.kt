package app.model

import com.renbeto.universal.tv.remote.all.R

/**
 * The room a saved TV is filed under, with the label the save screen shows for it. Stored by name,
 * and listed in this order on the save screen.
 */
enum class DeviceCategory(val labelRes: Int) {
    TvLounge(R.string.tv_lounge),
    LivingRoom(R.string.living_room),
    MediaRoom(R.string.media_room),
    Bedroom(R.string.bedroom),
    Kitchen(R.string.kitchen),
    Office(R.string.office)
}
