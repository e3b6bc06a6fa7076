package app.brands

/**
 * Which TVs a discovery looks for: every kind, one kind, or every kind but Samsung and Android.
 */
enum class DiscoveryType {
    ALL,
    Android,
    Samsung,
    Roku,
    Fire,
    ALL_EXCEPT_SAM_ANDR
}
