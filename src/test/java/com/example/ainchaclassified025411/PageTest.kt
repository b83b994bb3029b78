/*
 * Exercises the WebView clients the activity installs. It covers which links stay in the view and
 * which go to other apps or fall back to web pages, how the progress bar follows loading, when the
 * offline overlay appears and with what text, and how a picked file reaches the page. Overlays are
 * the content frame's direct children tagged offlineOverlay, and their text and button are found
 * by walking the view tree. Load timeouts are triggered by advancing the main looper's clock.
 */
package com.example.ainchaclassified025411

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class PageTest : AppTest() {
    private val client get() = web.webViewClient
    private val chrome get() = web.webChromeClient
    private val content get() = activity.findViewById<ViewGroup>(android.R.id.content)
    private val overlays get() = (0 until content.childCount).map(content::getChildAt).filter { it.tag == "offlineOverlay" }

    /**
     * single() fails when there are zero or two overlays, so each text check also proves exactly
     * one overlay is shown.
     */
    private fun overlayText() = overlays.single().first<TextView>().text.toString()

    /**
     * This is a depth-first walk that yields each view before its subtree, so first() returns the
     * earliest match in layout order.
     */
    private fun View.views(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { (0 until it.childCount).asSequence().flatMap { i -> it.getChildAt(i).views() } } ?: emptySequence())

    private inline fun <reified T : View> View.first() = views().filterIsInstance<T>().first()

    /**
     * False lets the WebView load the URL itself, and true means the activity handled the URL some
     * other way.
     */
    private fun links(url: String) = client.shouldOverrideUrlLoading(webView, request(url))

    private fun waitSeconds(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test fun linksStayInTheWebViewOrGoToTheirApps() {
        assertFalse(links("https://www.market-hub.example/cart/"))
        val started = { shadowOf(activity).nextStartedActivity }
        assertTrue(links("mailto:a@b.example"))
        assertEquals(Intent.ACTION_SENDTO, started().action)
        assertTrue(links("tel:123"))
        assertEquals(Intent.ACTION_DIAL, started().action)
        assertTrue(links("market://details?id=x"))
        assertEquals("market://details?id=x", started().dataString)
        assertTrue(links("fb://profile"))
        assertEquals("com.facebook.orca", started().`package`)
        assertTrue(links("viber://chat"))
        assertEquals("com.viber.voip", started().`package`)

        // The intent URI names a component, a selector and launch flags. The started intent has
        // the component and selector removed, BROWSABLE added, and only the new-task flag kept.
        assertTrue(links("intent://scan/#Intent;scheme=zxing;launchFlags=0x100000c3;component=a.b/.C;SEL;action=x;end"))
        val intent = started()
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
        assertNull(intent.component)
        assertNull(intent.selector)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
    }

    @Test fun linksWithNoAppFallBackToTheWebOrStay() {
        // With activity checking on, store and mail links return false and stay in the WebView,
        // while the messaging schemes load their web page instead.
        shadowOf(activity.application).checkActivities(true)
        assertFalse(links("market://details?id=x"))
        assertFalse(links("mailto:a@b.example"))
        assertTrue(links("fb-messenger://user/1"))
        assertEquals("https://m.me/", web.lastLoadedUrl)
        assertTrue(links("viber://chat"))
        assertEquals("https://www.viber.com/", web.lastLoadedUrl)

        val url = "intent://scan/#Intent;scheme=zxing;end"
        // Once something resolves a VIEW intent for the raw intent URI, the link opens that URI as
        // the intent's data.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), ResolveInfo())
        assertTrue(links(url))
        assertEquals(url, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test fun progressBarFollowsTheLoad() {
        val bar = activity.findViewById<ProgressBar>(R.id.progress)
        chrome.onProgressChanged(webView, 40)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(40, bar.progress)
        chrome.onProgressChanged(webView, 100)
        assertEquals(View.GONE, bar.visibility)
        // Both clients drive the bar: progress 100 hides it, and the page start and finish
        // callbacks also show and hide it.
        client.onPageStarted(webView, "https://www.market-hub.example", null)
        assertEquals(View.VISIBLE, bar.visibility)
        client.onPageFinished(webView, "https://www.market-hub.example")
        assertEquals(View.GONE, bar.visibility)
    }

    @Test fun mainFrameErrorsShowOneOverlayAndRetryReloads() {
        // A subresource error adds no overlay. Only main-frame errors add one, and a second error
        // does not add another.
        client.onReceivedError(webView, request("https://cdn.example/a.js", mainFrame = false), null)
        assertTrue(overlays.isEmpty())
        client.onReceivedError(webView, request("https://www.market-hub.example"), null)
        client.onReceivedHttpError(webView, request("https://www.market-hub.example"), null)
        assertEquals("Page not available. Tap Retry to reload.", overlayText())

        overlays.single().first<Button>().performClick()
        assertTrue(overlays.isEmpty())
        assertEquals(1, web.reloadInvocations)
        // Retry removes the overlay and reloads. If no page finishes within twelve seconds, the
        // slow-load message appears.
        waitSeconds(12)
        assertEquals("Taking too long to load…", overlayText())
    }

    @Test fun httpErrorOfTheMainFrameShowsItsCode() {
        client.onReceivedHttpError(webView, request("https://cdn.example/a.css", mainFrame = false),
            WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null))
        assertTrue(overlays.isEmpty())
        client.onReceivedHttpError(webView, request("https://www.market-hub.example"),
            WebResourceResponse("text/html", "utf-8", 503, "Unavailable", null, null))
        assertEquals("Server error: HTTP 503", overlayText())
    }

    @Test fun slowFirstPageGetsTheOverlayAndAFinishedOneDoesNot() {
        waitSeconds(12)
        assertEquals("Taking too long to load…", overlayText())
        // Stopping and starting builds a fresh activity with its own timer. A page that finishes
        // before the deadline gets no overlay, even twenty seconds later.
        stop()
        start()
        client.onPageFinished(webView, "https://www.market-hub.example")
        waitSeconds(20)
        assertTrue(overlays.isEmpty())
    }

    /**
     * createIntent returns whatever the lambda builds, so a test can make it throw.
     */
    private fun chooser(intent: () -> Intent) = object : WebChromeClient.FileChooserParams() {
        override fun createIntent() = intent()
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("*/*")
        override fun isCaptureEnabled() = false
        override fun getTitle() = null
        override fun getFilenameHint() = null
    }

    @Test fun fileChooserHandsThePickedFileToThePage() {
        val answers = mutableListOf<List<Uri>?>()
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        assertTrue(chrome.onShowFileChooser(webView, { answers += it?.toList() }, chooser { pick }))
        assertTrue(chrome.onShowFileChooser(webView, { answers += it?.toList() }, chooser { pick }))
        // A second chooser opened while one is pending answers the first callback with null, and
        // only the second callback gets the later result.
        assertEquals(listOf(null), answers)

        val launched = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, launched.action)
        val file = Uri.parse("content://files/1")
        // ShadowFileChooserParams parses the result and returns the intent's data URI as a
        // one-element array.
        shadowOf(activity).receiveResult(launched, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(null, listOf(file)), answers)

        // When building the picker intent throws, the chooser returns false instead of passing the
        // exception on.
        assertFalse(chrome.onShowFileChooser(webView, { answers += it?.toList() }, chooser { throw IllegalStateException() }))
    }
}
