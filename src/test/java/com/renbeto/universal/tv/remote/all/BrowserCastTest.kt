/*
 * Robolectric tests of casting from the in-app browser. A local HttpServer serves a watch page
 * whose player response has one 360p stream, and the youtube.watch.url property points the app at
 * it. openTile starts the casting screen and its BackgroundService, waits for the phone's server
 * and taps a tile. offeredQuality drives the WebView client to a watch URL and waits for the
 * qualities sheet, and connect picks the single TV on the device screen. Results are read from
 * DlnaRendererStandIn or RokuStandIn. stop() resets StreamingManager, the servers and the
 * property, so no test inherits a connection.
 */
package com.renbeto.universal.tv.remote.all

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.BackgroundService
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity
import com.renbeto.universal.tv.remote.all.ui.activities.load_fragment.LoadFragmentActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.DlnaRendererStandIn
import standin.RokuStandIn
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.net.URL

/** A video page opened in the app's browser is detected, offered in its qualities and cast to the TV. */
@RunWith(RobolectricTestRunner::class)
class BrowserCastTest {

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Bytes served as clip.mp4. The renderer test reads them back through the URI the renderer was
     * given, to show the same bytes come through.
     */
    private val clip = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112, 1, 2, 3)
    private var renderer: DlnaRendererStandIn? = null
    private var roku: RokuStandIn? = null

    /** The video site on 127.0.0.1: a watch page whose player response names a 360p stream, and that stream. */
    private val site = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Port 0 lets the system pick a free port; the stream URL is built from the port actually
        // bound.
        val media = "http://127.0.0.1:${address.port}/clip.mp4"
        // The page embeds ytInitialPlayerResponse for video abc123 with one format: itag 18,
        // height 360, and the local clip as its url. This single format is what yields the one
        // 360p row.
        createContext("/watch") { ex ->
            val page = "<script>var ytInitialPlayerResponse = {\"videoDetails\":{\"videoId\":\"abc123\",\"title\":\"Sea\"}," +
                "\"streamingData\":{\"formats\":[{\"itag\":18,\"url\":\"$media\",\"mimeType\":\"video/mp4\",\"height\":360}]}};</script>"
            // A length of 0 in sendResponseHeaders means a chunked response, so the page is
            // written without giving its size.
            ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write(page.toByteArray()) }
        }
        createContext("/clip.mp4") { ex ->
            ex.responseHeaders.add("Content-Type", "video/mp4")
            // The clip, unlike the page, is sent with its exact length and a video/mp4 content
            // type.
            ex.sendResponseHeaders(200, clip.size.toLong()); ex.responseBody.use { it.write(clip) }
        }
        start()
    }

    private fun <T : Activity> screen(type: Class<T>, intent: Intent) = buildScreen(type, intent).setup()

    @After
    fun stop() {
        closeScreens()
        // StreamingManager is shared across tests; resetting it means the next test starts with no
        // device connected.
        StreamingManager.disconnectAndReset()
        renderer?.stop()
        roku?.stop()
        site.stop(0)
        // Cleared so the address one test sets does not carry into the next.
        System.clearProperty("youtube.watch.url")
    }

    /** The casting screen (which starts the phone's server) → [tile] tapped: the browser's Intent. */
    private fun openTile(tile: Int, site: String): Intent {
        startApp()
        val casting = screen(LoadFragmentActivity::class.java,
            Intent(app, LoadFragmentActivity::class.java).putExtra("FRAGMENT_KEY", "Casting")).get()
        // The service start is only recorded, so its Intent is looked for among the started
        // services and the service is created by hand. first throws if no BackgroundService Intent
        // is found.
        val service = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == BackgroundService::class.java.name }
        Robolectric.buildService(BackgroundService::class.java, service).create()
        // An empty baseUrl means the phone's server is not up yet; the tile is tapped only once it
        // is.
        waitFor("the phone's server") { StreamingManager.playbackStateFlow.value.baseUrl.isNotEmpty() }
        idle(2)
        casting.findViewById<View>(tile).performClick()
        idle(2)
        val open = shadowOf(casting).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, open.component!!.className)
        assertEquals(site, open.getStringExtra("url"))
        assertTrue(open.getBooleanExtra("openUrl", false))
        return open
    }

    /** The WebView's part: YouTube's home page finishes loading, then the user opens a video; its quality row. */
    private fun offeredQuality(open: Intent): Pair<BrowserActivity, View> {
        val browser = screen(BrowserActivity::class.java, open).get()
        val web = browser.binding.rtWeb
        val client = shadowOf(web).webViewClient
        // Calls go straight to the shadow's WebViewClient, since the Robolectric WebView loads
        // nothing. First comes the home page finishing, then a history update to the watch URL,
        // after which the qualities sheet is expected.
        client.onPageFinished(web, "https://m.youtube.com/")
        client.doUpdateVisitedHistory(web, "https://m.youtube.com/watch?v=abc123", false)
        waitFor("the qualities sheet") { browser.bottomSheetDialog.isShowing }
        val qualities = browser.bottomSheetDialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Exactly one quality is expected: the itag 18 format from the page.
        waitFor("the qualities") { qualities.adapter!!.itemCount == 1 }
        val quality = qualities.row()
        assertEquals("360p", quality.findViewById<TextView>(R.id.title_text).text.toString())
        return browser to quality
    }

    /** The device screen: the one TV found is tapped. */
    private fun tapTheTv(choose: Intent): CastingDeviceActivity {
        val devices = screen(CastingDeviceActivity::class.java, choose).get()
        val found = devices.findViewById<RecyclerView>(R.id.tv_list_recycler)
        // Waits for exactly one row; a second found device would leave this waiting until it times
        // out.
        waitFor("the TV in the list") { found.adapter!!.itemCount == 1 }
        idle(2)
        found.row().performClick()
        return devices
    }

    /** The device screen: the one TV found is tapped and connected. */
    private fun connect(choose: Intent): Activity {
        val devices = tapTheTv(choose)
        // The device screen finishes once connected. In the renderer test its result code and
        // Intent are then passed back to the browser.
        waitFor("the connection") { devices.isFinishing }
        return devices
    }

    @Test
    fun googleTileOpensTheBrowserWhoseSearchBarSearches() {
        val browser = screen(BrowserActivity::class.java, openTile(R.id.cl_google, "https://www.google.com")).get()
        val web = shadowOf(browser.binding.rtWeb)
        assertEquals("https://www.google.com", web.lastLoadedUrl)
        browser.binding.webUrl.setText("cats and dogs")
        // The query's spaces come out as %20 in the search URL asserted below.
        browser.binding.webUrl.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("https://www.google.com/search?q=cats%20and%20dogs", web.lastLoadedUrl)
        // Home shows the shortcuts again; a shortcut loads its site in the browser view.
        browser.binding.pgShare.performClick()
        assertEquals(View.VISIBLE, browser.binding.webRealWrap.visibility)
        browser.binding.zero5.performClick()
        assertEquals("https://www.youtube.com", web.lastLoadedUrl)
        assertEquals(View.VISIBLE, browser.binding.rtWeb.visibility)
    }

    @Test
    fun backWalksThePageHistoryThenAsksBeforeLeaving() {
        startApp()
        val browser = screen(BrowserActivity::class.java, Intent(app, BrowserActivity::class.java)
            .putExtra("url", "https://www.google.com").putExtra("openUrl", true)).get()
        val web = shadowOf(browser.binding.rtWeb)
        // Two history entries let the first back go back in the WebView: one goBack, and no
        // dialog. The second back, with no earlier page left, opens the leave dialog.
        web.pushEntryToHistory("https://www.google.com"); web.pushEntryToHistory("https://www.imdb.com")
        browser.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertEquals(null, ShadowDialog.getLatestDialog())
        browser.onBackPressedDispatcher.onBackPressed()
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        // The leave dialog's rating_bar must be hidden for this question.
        assertEquals(View.GONE, ask.findViewById<View>(R.id.rating_bar).visibility)
        // No closes the dialog and keeps the browser open; only Yes, below, finishes it.
        ask.findViewById<View>(R.id.no_btn).performClick()
        assertTrue(!ask.isShowing && !browser.isFinishing)
        browser.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn).performClick()
        assertTrue(browser.isFinishing)
    }

    @Test
    fun youtubeVideoIsFoundAndCastAfterChoosingTheTv() {
        // Points the app's watch-page request at the local site, with the video id appended after
        // v=.
        System.setProperty("youtube.watch.url", "http://127.0.0.1:${site.address.port}/watch?v=")
        renderer = DlnaRendererStandIn().start()
        val open = openTile(R.id.cl_youtube, "https://www.youtube.com")

        val (browser, quality) = offeredQuality(open)

        // No TV yet: the app asks for one.
        quality.performClick()
        val choose = shadowOf(browser).nextStartedActivity
        assertEquals(CastingDeviceActivity::class.java.name, choose.component!!.className)
        val devices = connect(choose)
        // Hands the device screen's result back to the browser as an activity result, which must
        // carry on the cast the quality tap began.
        shadowOf(browser).receiveResult(choose, shadowOf(devices).resultCode, shadowOf(devices).resultIntent)

        val cast = shadowOf(browser).nextStartedActivity
        assertEquals(PlayerCastActivity::class.java.name, cast.component!!.className)
        screen(PlayerCastActivity::class.java, cast)
        val told = renderer!!
        waitFor("the video on the renderer") { told.uri != null }
        // The renderer is given a URI on the phone's server rather than the site's stream. Its
        // path must end in /youtube12121222.mp4, and reading it must return the clip's bytes.
        assertTrue(told.uri!!, told.uri!!.endsWith("/youtube12121222.mp4"))
        assertArrayEquals(clip, URL(told.uri).readBytes())
    }

    @Test
    fun rokuWithoutTheCastChannelIsAskedToAddItAndGetsNothing() {
        System.setProperty("youtube.watch.url", "http://127.0.0.1:${site.address.port}/watch?v=")
        roku = RokuStandIn().start()
        val open = openTile(R.id.cl_youtube, "https://www.youtube.com")
        // Connected before the video is opened, so the quality tap below goes straight to the
        // channel check instead of the device screen.
        connect(Intent(app, CastingDeviceActivity::class.java))
        assertTrue(StreamingManager.isRoku())
        // Tapping the connected TV again keeps its connection, and no connect timeout runs out later.
        val devices = tapTheTv(Intent(app, CastingDeviceActivity::class.java))
        idle(11)
        assertEquals("Device Already Connected", ShadowToast.getTextOfLatestToast())
        assertTrue(StreamingManager.isConnected())
        // The connected TV's row keeps its device_connect view visible.
        assertEquals(View.VISIBLE, devices.findViewById<RecyclerView>(R.id.tv_list_recycler).row().findViewById<View>(R.id.device_connect).visibility)
        // A TV that asks to be confirmed on its screen gets a sheet whose text shows in light mode.
        devices.dialogUtils.showConfirmConnectionDialog(devices, null)
        // The confirm sheet's title colour must not be white.
        assertNotEquals(Color.WHITE, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.connection_title).currentTextColor)
        val (browser, quality) = offeredQuality(open)
        quality.performClick()
        waitFor("the channel dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals("Please add the TV CAST channel on your Roku to enable casting",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // No PlayerCastActivity among the browser's started activities: the cast stopped at the
        // channel dialog.
        assertTrue(PlayerCastActivity::class.java.name !in started(browser))
        // RokuStandIn's mediaUrls stays empty, so nothing was sent to it.
        assertTrue(roku!!.mediaUrls.isEmpty())
    }

    @Test
    fun rokuWithTheCastChannelLaunchesItWithTheVideo() {
        System.setProperty("youtube.watch.url", "http://127.0.0.1:${site.address.port}/watch?v=")
        // RokuStandIn reports app 740972 as installed, so this cast goes on to PlayerCastActivity
        // instead of the channel dialog.
        roku = RokuStandIn(apps = mapOf("740972" to "TV Cast")).start()
        val open = openTile(R.id.cl_youtube, "https://www.youtube.com")
        connect(Intent(app, CastingDeviceActivity::class.java))
        val (browser, quality) = offeredQuality(open)
        quality.performClick()
        var cast: Intent? = null
        // nextStartedActivity removes each Intent it returns, so the first non-null one is kept in
        // cast rather than read a second time.
        waitFor("the player") { shadowOf(browser).nextStartedActivity?.also { cast = it } != null }
        assertEquals(PlayerCastActivity::class.java.name, cast!!.component!!.className)
        screen(PlayerCastActivity::class.java, cast!!)
        waitFor("the channel launch") { roku!!.launches.isNotEmpty() }
        // One launch, of the installed app, and the Roku is given the site's own clip URL. The
        // renderer, by contrast, got a URI on the phone's server.
        assertEquals(listOf("740972"), roku!!.launches)
        assertEquals(listOf("http://127.0.0.1:${site.address.port}/clip.mp4"), roku!!.mediaUrls)
    }
}
