package app.model

/**
 * The picture a saved TV is drawn with. Stored by name.
 */
enum class CurveType {
    NORMAL,
    CURVE,
    FLAT,
    TWOLEGS
}
