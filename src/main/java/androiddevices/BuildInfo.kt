/*
 * Mutable holder for device build properties; toString prints them with buildId labelled "id" and
 * sdkVersion labelled "sdk", and null fields appear as null.
 */
package androiddevices

class BuildInfo {
    @JvmField
    var fingerprint: String? = null
    var buildId: String? = null
    var manufacturer: String? = null
    var model: String? = null
    var sdkVersion: Int = 0

    override fun toString(): String {
        return "BuildInfo{" +
                "fingerprint='" + fingerprint + '\'' +
                ", id='" + buildId + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", model='" + model + '\'' +
                ", sdk=" + sdkVersion +
                '}'
    }
}
