/*
 * A callable that starts InitialCastingActivity from the given main activity's context when
 * invoked.
 */
package com.renbeto.universal.tv.remote.all.ui

import android.content.Intent
import com.renbeto.universal.tv.remote.all.modules.casting.ui.initialscreen.InitialCastingActivity

class OpenCastingAction (private val man: MainActivityNew) : () -> Unit {
    override fun invoke () {
        with (man) {
            startActivity (Intent (activityContext, InitialCastingActivity::class.java))
        }
    }
}
