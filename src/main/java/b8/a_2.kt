/*
 * Picks one of two implementations by the Android API level read through reflection: levels below
 * 34 get b_2, while level 34 and above, or an unreadable level (null), get h8.a_2.
 */
package b8

import g8.b_2
import g8.c_2

class a_2() : a8.a_2(0) {

    constructor(i: Int) : this()

    fun b(): c_2 {
        val sdkLevel = a_3.b
        return if (sdkLevel != null && sdkLevel < 34) {
            b_2()
        } else {
            h8.a_2(0)
        }
    }

    object a_3 {
        // SDK_INT read reflectively; null when unavailable or not positive.
        @JvmField
        val b: Int? = runCatching {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val field = versionClass.getField("SDK_INT")
            field.get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
