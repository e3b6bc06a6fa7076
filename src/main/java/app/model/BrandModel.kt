/*
 * Immutable data record of a brand name, heading flag and color Int.
 */
package app.model

data class BrandModel(
    val brandName:String,
    val isHeading:Boolean,
    val brandColorRes:Int
)
