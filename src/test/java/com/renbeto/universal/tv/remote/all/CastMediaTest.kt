package com.renbeto.universal.tv.remote.all

import android.Manifest
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.renbeto.universal.tv.remote.all.modules.casting.server.BackgroundService
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.ui.activities.load_fragment.LoadFragmentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.FakeMediaProvider
import java.io.File
import java.net.URL
import java.time.Duration

/** J18/J19/J29: the casting screen's photo tile lists the phone's photos, and the phone's server serves them. */
@RunWith(RobolectricTestRunner::class)
class CastMediaTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val photo = byteArrayOf(-1, -40, -1, -32, 1, 2, 3, 4, -1, -39)

    @Before
    fun start() {
        FirebaseApp.initializeApp(app)
        // Robolectric would hand Firebase's session service a null binder, which Firebase can't use.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
    }

    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun until(what: () -> Boolean) {
        repeat(100) { if (what()) return; idle(0); Thread.sleep(50) }
        assertTrue("timed out", what())
    }

    /** The photo a user took: a MediaStore row and its file. */
    private fun insertPhoto(): String {
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "beach.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.SIZE, photo.size)
        })!!
        val path = app.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        File(path).apply { parentFile!!.mkdirs(); writeBytes(photo) }
        return path
    }

    private fun castingScreen() = Robolectric.buildActivity(LoadFragmentActivity::class.java,
        Intent(app, LoadFragmentActivity::class.java).putExtra("FRAGMENT_KEY", "Casting")).setup().get()

    @Test
    fun photoIsListedAndServedByThePhone() {
        val path = insertPhoto()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val casting = castingScreen()
        val service = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == BackgroundService::class.java.name }
        idle()
        casting.findViewById<View>(R.id.cl_photos).performClick()
        idle()
        val picker = Robolectric.buildActivity(CastMediaActivity::class.java, shadowOf(casting).nextStartedActivity).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_media)
        until { list.adapter!!.itemCount == 1 }
        assertEquals("beach.jpg", picker.videosAdapter.currentList[0].title)

        Robolectric.buildService(BackgroundService::class.java, service).create()
        until { StreamingManager.playbackStateFlow.value.baseUrl.isNotEmpty() }
        val base = StreamingManager.playbackStateFlow.value.baseUrl
        assertTrue(base, base.substringAfter(':').toInt() in 8888..9886)
        val served = URL("http://$base" + path.removePrefix(android.os.Environment.getExternalStorageDirectory().absolutePath)).readBytes()
        assertArrayEquals(photo, served)
    }

    @Test
    fun refusedMediaPermissionExplainsAndOpensNothing() {
        val casting = castingScreen()
        idle()
        casting.findViewById<View>(R.id.cl_photos).performClick()
        idle()
        val asked = shadowOf(casting).lastRequestedPermission
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0])
        casting.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        idle()
        assertTrue(generateSequence { shadowOf(casting).nextStartedActivity }.none { it.component?.className == CastMediaActivity::class.java.name })
        val message = casting.getString(R.string.permission_denied_message, "Images")
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        assertTrue(texts(casting.window.decorView).toString(), message in texts(casting.window.decorView))
    }
}
