package app.ui2

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

/** Fills BaseActivity's fields for the screens that have no injector of their own. */
interface BaseActivityComponent {
    fun inject(activity: BaseActivity)
}
