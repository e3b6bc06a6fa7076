/*
 * Immutable data record grouping an app name with two Int values.
 */
package app.model

data class AppModel(
    val appName:String,
    val appIcon: Int,
    val colorId:Int)
