/*
 * Drives the casting flow under Robolectric: rows inserted through FakeMediaProvider with real
 * files behind them, the casting screen's tile opening CastMediaActivity, the renderer chosen in
 * CastingDeviceActivity, and the cast screen that follows checked against what the renderer
 * received. insert, then openPicker, then pickAndCast build on one another, and each UI test stops
 * at the step it checks. JUnit builds a new instance per test, so every test gets its own started
 * renderer. stop() closes screens, resets the StreamingManager singleton and stops the renderer,
 * so no device, queue or server address carries into the next test. The remaining tests call
 * LocalWebServer and StreamingManager directly.
 */
package com.renbeto.universal.tv.remote.all

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbeto.universal.tv.remote.all.modules.casting.server.BackgroundService
import com.renbeto.universal.tv.remote.all.modules.casting.server.MediaCastCommand
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.MediaPreviewActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity
import com.renbeto.universal.tv.remote.all.ui.activities.load_fragment.LoadFragmentActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.FakeMediaProvider
import org.robolectric.shadows.ShadowDialog
import standin.DlnaRendererStandIn
import standin.RokuStandIn
import casting.LocalWebServer
import java.io.DataInputStream
import java.net.Socket
import java.io.File
import java.net.URL
import media.MediaItem

/** The casting screen's tiles list the phone's media, a TV is chosen, and the phone's server casts to it. */
@RunWith(RobolectricTestRunner::class)
class CastMediaTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Ten bytes written into every inserted file; served content is compared against them, and the
     * range test depends on their size of 10.
     */
    private val bytes = byteArrayOf(-1, -40, -1, -32, 1, 2, 3, 4, -1, -39)
    private val renderer = DlnaRendererStandIn().start()

    @Before
    fun start() {
        startApp()
        // Registered before any test inserts rows, so insert and the picker's queries both reach
        // FakeMediaProvider.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun stop() {
        // Screens close before StreamingManager is reset and the renderer stops, so nothing still
        // open uses the device after it is gone.
        closeScreens()
        StreamingManager.disconnectAndReset()
        renderer.stop()
    }

    /** A photo or video the user took: a MediaStore row and its file. */
    private fun insert(table: Uri, name: String, mime: String) {
        // SIZE matches the bytes written below, and DURATION is 60_000 ms; the `!!` fails the test
        // at once if the provider returns no row.
        val uri = app.contentResolver.insert(table, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.SIZE, bytes.size)
            put(MediaStore.MediaColumns.DURATION, 60_000)
        })!!
        // Reads back the DATA path the provider assigned, so the file lands where the app will
        // read it.
        val path = app.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        // Parent folders are created first because the assigned path's directories need not exist
        // yet.
        File(path).apply { parentFile!!.mkdirs(); writeBytes(bytes) }
    }

    private fun castingScreen() = buildScreen(LoadFragmentActivity::class.java,
        Intent(app, LoadFragmentActivity::class.java).putExtra("FRAGMENT_KEY", "Casting")).setup().get()

    /** Home's casting tile (the phone's server started, if [serve]) → the picker with its one item. */
    private fun openPicker(tile: Int, serve: Boolean = true, items: Int = 1): CastMediaActivity {
        val casting = castingScreen()
        // The casting screen starts the phone's server.
        val service = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == BackgroundService::class.java.name }
        // Only with serve true is BackgroundService created from the Intent found above, and the
        // wait lasts until StreamingManager publishes a nonempty baseUrl. With serve false the
        // Intent is just consumed, so picker-only tests run without a server. The lookup stops at
        // the first null from nextStartedService, so first() throws if BackgroundService never
        // started.
        if (serve) {
            Robolectric.buildService(BackgroundService::class.java, service).create()
            waitFor("the phone's server") { StreamingManager.playbackStateFlow.value.baseUrl.isNotEmpty() }
        }
        idle(2)
        casting.findViewById<View>(tile).performClick()
        idle(2)
        // The tile only records the Intent; the picker is built from it here.
        val picker = buildScreen(CastMediaActivity::class.java, shadowOf(casting).nextStartedActivity).setup().get()
        // Keeps waiting until exactly `items` rows show, so the count must equal the rows
        // inserted.
        waitFor("the media list") { picker.findViewById<RecyclerView>(R.id.rv_media).adapter!!.itemCount == items }
        return picker
    }

    /** The picker (its only item tapped) → the TV chosen → the item tapped again: the cast screen's Intent. */
    private fun pickAndCast(tile: Int, items: Int = 1): Intent {
        val picker = openPicker(tile, items = items)
        val list = picker.findViewById<RecyclerView>(R.id.rv_media)
        // With no device connected yet, this first tap starts CastingDeviceActivity, as asserted
        // below.
        list.row().performClick()
        val choose = shadowOf(picker).nextStartedActivity
        assertEquals(CastingDeviceActivity::class.java.name, choose.component!!.className)

        val devices = buildScreen(CastingDeviceActivity::class.java, choose).setup().get()
        val found = devices.findViewById<RecyclerView>(R.id.tv_list_recycler)
        // One row means the renderer was discovered and nothing else was.
        waitFor("the renderer in the list") { found.adapter!!.itemCount == 1 }
        idle(2)
        found.row().performClick()
        // Tapping the device connects and finishes the screen; its RESULT_OK is checked next.
        waitFor("the connection") { devices.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(devices).resultCode)

        // The same row tapped again, now connected, starts the cast screen; peek leaves the Intent
        // queued so it can be taken and returned.
        list.row().performClick()
        waitFor("the cast screen") { shadowOf(picker).peekNextStartedActivity() != null }
        return shadowOf(picker).nextStartedActivity
    }

    /**
     * Fetches the whole body over real HTTP, the way the renderer would.
     */
    private fun served(url: String) = URL(url).readBytes()

    @Test
    fun photoIsCastFromThePhonesServer() {
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "beach.jpg", "image/jpeg")
        // Two photos, so next has another item to move to; pickAndCast then waits for 2 rows.
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "dune.jpg", "image/jpeg")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val cast = pickAndCast(R.id.cl_photos, items = 2)
        assertEquals(PhotoCastActivity::class.java.name, cast.component!!.className)
        val player = buildScreen(PhotoCastActivity::class.java, cast).setup().get()
        waitFor("the photo on the renderer") { renderer.uri != null }
        val url = renderer.uri!!
        val port = url.substringAfterLast(':').substringBefore('/').toInt()
        assertTrue(url, port in 8888..9886 && url.contains("/Pictures/"))
        // The URL the renderer got must serve the file's exact bytes.
        assertArrayEquals(bytes, served(url))
        // Next and previous tell the renderer the other photo's URL, then this one's again.
        idle(2)
        player.findViewById<View>(R.id.next_button).performClick()
        waitFor("the next photo") { renderer.uri != url }
        assertTrue(renderer.uri!!, renderer.uri!!.contains("/Pictures/"))
        idle(2)
        player.findViewById<View>(R.id.previous_button).performClick()
        // Previous must bring back the first URL exactly, not just any photo.
        waitFor("the previous photo") { renderer.uri == url }
    }

    @Test
    fun videoPlaysPausesAndSeeksOnTheTv() {
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", "video/mp4")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        // The renderer reports a 60-second track, so the seek bar's max is expected in
        // milliseconds.
        renderer.trackDurationMillis = 60_000
        val cast = pickAndCast(R.id.cl_videos)
        assertEquals(PlayerCastActivity::class.java.name, cast.component!!.className)
        val player = buildScreen(PlayerCastActivity::class.java, cast).setup().get()
        waitFor("the video playing") { renderer.state == "PLAYING" }
        assertArrayEquals(bytes, served(renderer.uri!!))
        val seekBar = player.findViewById<SeekBar>(R.id.seek_bar)
        waitFor("the video's length on the seek bar") { seekBar.max == 60_000 }

        player.findViewById<View>(R.id.rl_play_pause).performClick()
        waitFor("the pause") { renderer.state == "PAUSED_PLAYBACK" }
        // The phone's notification follows: its button now offers play.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor("the notification's play button") {
            // Applies notification 100's RemoteViews to a throwaway FrameLayout to reach its
            // ImageView; the null-safe chain keeps polling while the notification or view is
            // missing.
            val button = notifications.getNotification(100)?.contentView?.apply(app, FrameLayout(app))?.findViewById<ImageView>(R.id.img_iplayback_player)
            // createdFromResId tells which drawable resource the button's image came from.
            button != null && shadowOf(button.drawable).createdFromResId == R.drawable.ic_play_icon
        }
        // DPAD_RIGHT moves a SeekBar forward by its keyProgressIncrement, by default a twentieth
        // of max (3_000 of 60_000), and the change is sent as a Seek.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        waitFor("the seek") { renderer.actions.any { it.first == "Seek" } }
        // Both sides are cut to whole seconds, so 3_000 and 3_400 both count as 3.
        assertEquals(seekBar.progress / 1000L, renderer.positionNow / 1000)
    }

    @Test
    fun audioPlaysOnTheTv() {
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", "audio/mpeg")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val cast = pickAndCast(R.id.cl_audios)
        assertEquals(PlayerCastActivity::class.java.name, cast.component!!.className)
        // Only the cast needs checking here, so the built activity is not kept.
        buildScreen(PlayerCastActivity::class.java, cast).setup()
        waitFor("the song playing") { renderer.state == "PLAYING" }
        assertArrayEquals(bytes, served(renderer.uri!!))
    }

    @Test
    fun rewindOnTheRokuPlayerIsTheRokusRewindKey() {
        // The renderer is stopped so the roku object is the only device found, matching the single
        // row pickAndCast waits for.
        renderer.stop()
        val roku = RokuStandIn().start()
        try {
            insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", "video/mp4")
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
            val player = buildScreen(PlayerCastActivity::class.java, pickAndCast(R.id.cl_videos)).setup().get()
            waitFor("the video on the Roku") { roku.mediaUrls.isNotEmpty() }
            idle(2)
            player.findViewById<View>(R.id.rl_rewind_roku).performClick()
            waitFor("the rewind key") { roku.keys.isNotEmpty() }
            // Rev must be the first key the roku object received, not just one of them.
            assertEquals("Rev", roku.keys.first())
        } finally {
            // Stopped in finally so a failed assertion does not leave it running for later tests.
            roku.stop()
        }
    }

    /** A TV may ask HEAD before GET on one connection: HEAD has GET's headers and no body; a range GET gets just its bytes. */
    @Test
    fun phonesServerAnswersHeadWithoutABody() {
        val root = File(app.cacheDir, "served").apply { mkdirs(); File(this, "clip.mp4").writeBytes(bytes) }
        // Port 0 lets the system pick a free port, read back through listeningPort.
        val server = LocalWebServer("127.0.0.1", 0, listOf(root), true).apply { start() }
        try {
            Socket("127.0.0.1", server.listeningPort).use { socket ->
                val ask = { method: String -> socket.getOutputStream().write("$method /clip.mp4 HTTP/1.1\r\nHost: x\r\n\r\n".toByteArray()) }
                val input = DataInputStream(socket.getInputStream())
                // Reads header lines up to the blank line and leaves the stream at the body; lines
                // are trimmed and lowercased, so matching ignores case and stray spaces.
                fun headers() = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.map { it.trim().lowercase() }.toList()
                ask("HEAD")
                // If HEAD sent a body, the next headers() would read body bytes as GET's status
                // line and fail.
                assertTrue(headers().containsAll(listOf("http/1.1 200 ok", "content-length: ${bytes.size}", "accept-ranges: bytes")))
                ask("GET")
                assertEquals("http/1.1 200 ok", headers().first())
                // readFully takes exactly 10 bytes and throws EOFException if the body is shorter.
                assertArrayEquals(bytes, ByteArray(bytes.size).also { input.readFully(it) })
                // A player asking for the file's last 4 bytes gets those.
                socket.getOutputStream().write("GET /clip.mp4 HTTP/1.1\r\nHost: x\r\nRange: bytes=-4\r\n\r\n".toByteArray())
                // bytes=-4 is a suffix range: the last 4 of 10 bytes are offsets 6 to 9, hence
                // 6-9/10 and length 4.
                assertTrue(headers().containsAll(listOf("content-range: bytes 6-9/10", "content-length: 4")))
                // copyOfRange excludes its end, so 6 until 10 gives those same four bytes.
                assertArrayEquals(bytes.copyOfRange(6, 10), ByteArray(4).also { input.readFully(it) })
            }
        } finally {
            server.stop()
        }
    }

    /** Deleting an item queued before the playing one keeps that one playing, at its new place. */
    @Test
    fun deletingAnEarlierQueuedItemKeepsThePlayingOne() {
        val queue = listOf("a.mp4", "b.mp4", "c.mp4").map { MediaItem(displayName = it) }
        StreamingManager.onUpdateState(MediaCastCommand.UpdatePlayingQueue(queue))
        // Index 2 is c.mp4.
        StreamingManager.onUpdateState(MediaCastCommand.UpdatePlayingIndex(2))
        // After a.mp4 is removed the list has two items, so index 2 would be past the end; c.mp4
        // is now at index 1.
        StreamingManager.onUpdateState(MediaCastCommand.DeleteMediaItem(queue[0]))
        val state = StreamingManager.playbackStateFlow.value
        assertEquals(1, state.currentIndex)
        assertEquals(queue[2], state.playlist[state.currentIndex])
    }

    /** The picker's options → Sort by → Name: the Name row is the one highlighted. */
    @Test
    fun sortByNameHighlightsTheNameRow() {
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "beach.jpg", "image/jpeg")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Sorting needs no server, so none is started.
        val picker = openPicker(R.id.cl_photos, serve = false)
        picker.findViewById<View>(R.id.iv_media_options).performClick()
        picker.findViewById<View>(R.id.tv_sort_by).performClick()
        // The sort options are shown in the most recently opened dialog.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.cl_sort_name).performClick()
        // The highlighted row is the one with a background; the date row checked next has none.
        assertNotNull(sheet.findViewById<View>(R.id.cl_sort_name).background)
        assertNull(sheet.findViewById<View>(R.id.cl_sort_date_desc).background)
    }

    /** The picker's only item → its "more" button: the preview on the phone, with the item. */
    @Test
    fun moreButtonPreviewsThePhotoOnThePhone() {
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "beach.jpg", "image/jpeg")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val picker = openPicker(R.id.cl_photos, serve = false)
        picker.findViewById<RecyclerView>(R.id.rv_media).row().findViewById<View>(R.id.iv_more).performClick()
        val preview = shadowOf(picker).nextStartedActivity
        assertEquals(MediaPreviewActivity::class.java.name, preview.component!!.className)
        // One inserted photo gives one path, and the tapped row is position 0.
        assertEquals(1, preview.getStringArrayListExtra("mediaPaths")!!.size)
        assertEquals(0, preview.getIntExtra("position", -1))
    }

    @Test
    fun refusedMediaPermissionExplainsAndOpensNothing() {
        // No media permission is granted in this test, so the tile asks for READ_MEDIA_IMAGES
        // instead of opening the picker.
        val casting = castingScreen()
        idle(2)
        casting.findViewById<View>(R.id.cl_photos).performClick()
        idle(2)
        val asked = shadowOf(casting).lastRequestedPermission
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0])
        // -1 is PackageManager.PERMISSION_DENIED, delivered as the user's refusal.
        casting.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        idle(2)
        assertTrue(CastMediaActivity::class.java.name !in started(casting))
        // The expected message is formatted with "Images".
        val message = casting.getString(R.string.permission_denied_message, "Images")
        // Collects the text of every TextView under v, descending through each ViewGroup's
        // children.
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        assertTrue(message in texts(casting.window.decorView))
    }
}
