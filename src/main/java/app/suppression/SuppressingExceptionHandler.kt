package app.suppression

open class SuppressingExceptionHandler() : Z7.a_2() {

    constructor(i: Int) : this()

    /**
     * On API levels below 19 this uses the base handler. On other or unknown levels, exception is
     * attached to cause as suppressed.
     */
    final override fun a(cause: Throwable, exception: Throwable) {
        if (AndroidVersion.sdkInt != null && AndroidVersion.sdkInt < 19) {
            super.a(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    /**
     * Looks up the Android SDK level by reflection; null when it cannot be read.
     */
    object AndroidVersion {

        /**
         * Extracted from [android.os.Build.VERSION.SDK_INT]
         */
        @JvmField
        val sdkInt: Int? = try {
            Class
                .forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (t: Throwable) {
            null
        }.takeIf { it != null && it > 0 }

    }


}
