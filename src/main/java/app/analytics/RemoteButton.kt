/*
 * Pairs a button name with an integer key code, compared by value.
 */
package app.analytics

data class AndroidRemoteButton(val btnName:String, val keyCode:Int)
