/*
 * Drives a web page in a WebView to submit videoUrl through the page's form. Injected script fills
 * the sf_url field and clicks sf_submit after each page finishes, and whenever a resource from the
 * form's host path loads. Once an ytimg resource loads, the page's HTML is passed to a JavaScript
 * bridge named HtmlViewer. videoUrl must be set before loading starts, because reading it
 * uninitialized throws.
 */
package video.youtube

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import javax.inject.Singleton
import kotlinx.coroutines.Job
import org.json.JSONObject

@Singleton
class YoutubeWebViewClient() : WebViewClient() {

    lateinit var videoUrl: String
     var job: Job? = null
    companion object {
        const val SF_PAGE_LOADS= 0
    }
    override fun onLoadResource(view: WebView?, url: String?) {
        Log.d("YoutubeLinkExtractor", "onLoadResource ${url?.replace("http", "")}")
        Log.d("YoutubeLinkExtractor", "onLoadResource ytlink =->$videoUrl")
       if (url?.substringAfter("://")?.startsWith("en.savefrom.net/",ignoreCase = true) == true || url?.substringAfter("://")?.startsWith("en.savefrom.net/391GA/",ignoreCase = true) == true){
            // JSONObject.quote escapes the URL into a JavaScript string literal, so quotes inside
            // it cannot break the script.
            view?.loadUrl("javascript:(function() { " +
                    "document.getElementById('sf_url').value = "+JSONObject.quote(videoUrl)+";" +
                    "document.getElementById('sf_submit').click();" +
                    "})()")
        }
        if(url?.contains("ytimg.",ignoreCase = true) == true){
            view?.loadUrl("javascript:window.HtmlViewer.showHTML" +
                    "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
        }
        super.onLoadResource(view, url)

    }
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log.d("YoutubeLinkExtractor", "onPageFinished ${url?.replace("http", "")}")
        view?.loadUrl("javascript:(function() { " +
                "document.getElementById('sf_url').value = "+JSONObject.quote(videoUrl)+";" +
                "document.getElementById('sf_submit').click();" +
                "})()")

    }

}
