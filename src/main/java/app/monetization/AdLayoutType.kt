package app.monetization

/**
 * How a native ad is laid out: call-to-action size and where the media goes. The remote config
 * names one of these (SelectCategoryNativeEnable_Type).
 */
enum class AdLayoutType {
    LARGE_CTA_LARGE_TOP,
    LARGE_CTA_LARGE,
    SMALL_CTA_LARGE,
    SMALL_CTA_SMALL,
    SPLIT_CTA_LARGE,
    SPLIT_CTA_SMALL_TOP,
}
