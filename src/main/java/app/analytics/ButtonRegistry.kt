/*
 * Keeps one app-wide mutable map from integer keys to remote button entries.
 */
package app.analytics

import java.util.HashMap

val buttons = HashMap<Int, AndroidRemoteButton>()
