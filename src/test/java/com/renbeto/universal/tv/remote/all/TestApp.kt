package com.renbeto.universal.tv.remote.all

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The app as a test starts it: the manifest's providers as Android starts them (Robolectric runs
 * none): FirebaseApp, then androidx.startup's, which sets up ProcessLifecycleOwner (the app's
 * first-start block runs when the first screen starts); and no Firebase Sessions service to bind
 * (Robolectric would connect it with a null binder, and its client's crash ends the test JVM
 * through Crashlytics' handler).
 */
fun startApp(): RemoteApp {
    val app = RuntimeEnvironment.getApplication() as RemoteApp
    shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
    FirebaseApp.initializeApp(app)
    Robolectric.setupContentProvider(InitializationProvider::class.java)
    // Android creates the app's own TV connection service for a bind (Robolectric would hand over a null binder).
    val tvService = ComponentName(app, ClientListenerService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(tvService), tvService,
        Robolectric.buildService(ClientListenerService::class.java).create().get().onBind(null))
    return app
}

/** The screens the running test built; [closeScreens] closes them after it. */
private val screens = mutableListOf<ActivityController<*>>()

/** [Robolectric.buildActivity], kept for [closeScreens]. */
fun <T : Activity> buildScreen(type: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(type, intent).also { screens += it }

/**
 * Each test class's @After: closes, last built first, every screen the test built (AppCompat keeps
 * each screen not destroyed, and a later test's night-mode switch would recreate them all).
 */
fun closeScreens() {
    screens.reversed().forEach { it.close() }
    screens.clear()
}

/** Lets the clock run (a SafeClick counts a click only a second after the last). */
fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Every activity [activity] started since the last call, by class name. */
fun started(activity: Activity): List<String?> =
    generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()

/** On the language screen, picks the language at [position] (the list loads off the main thread) and presses Continue. */
fun pickLanguage(screen: Activity, position: Int) {
    val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
    for (i in 1..50) {
        idle()
        if ((list.adapter?.itemCount ?: 0) > position) break
        Thread.sleep(20)
    }
    list.row(position).performClick()
    screen.findViewById<View>(R.id.continueButton).performClick()
    idle()
}

/** Lays the list out on a phone-sized screen: the row at [position]. */
fun RecyclerView.row(position: Int = 0): View {
    measure(0, 0); layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The active network has internet capability, or not (what the app's NetworkChecker and ping loop read). */
fun setInternet(online: Boolean) {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}
