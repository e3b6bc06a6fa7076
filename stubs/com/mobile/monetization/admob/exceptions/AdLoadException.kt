// Stand-in for the in-house ad library com.mobile.monetization.admob, which no registry serves:
// only the members the app calls. See models/AdRequester.kt for how requests are answered.
package com.mobile.monetization.admob.exceptions

/** A load that ended without an ad; the message names the cause (e.g. GROUP_FAILED). */
class AdLoadException(message: String) : Exception(message)
