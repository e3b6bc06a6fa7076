package com.renbeto.universal.tv.remote.all

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Process
import com.google.firebase.FirebaseApp
import android.app.Service
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts Firebase as its manifest provider does on a phone (Robolectric runs no provider), with the
 * sessions service that Firebase binds to (Robolectric would otherwise hand it a null binder).
 */
fun startFirebase(): Application {
    val app = RuntimeEnvironment.getApplication()
    @Suppress("UNCHECKED_CAST") // the service class is internal to the library
    val type = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<out Service>
    val sessions = ComponentName(app, type)
    val service = Robolectric.buildService(type).create().get()
    val binding = Intent(app, type).setAction(Process.myPid().toString()).setPackage(app.packageName) // as Firebase binds it
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(binding, sessions, service.onBind(Intent()))
    FirebaseApp.initializeApp(app)
    return app
}
