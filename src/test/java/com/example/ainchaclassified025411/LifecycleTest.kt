/*
 * Drives the activity through back presses, recreation and a renderer crash, and reads the WebView
 * shadow's counters and history to see what the activity did.
 */
package com.example.ainchaclassified025411

import android.os.Looper
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LifecycleTest : AppTest() {
    @Test fun backGoesBackInTheWebViewElseFinishes() {
        web.setCanGoBack(true)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        // With no history left, the dispatcher must not call goBack again and must finish the
        // activity instead, so the count stays at one.
        web.setCanGoBack(false)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertTrue(activity.isFinishing)
    }

    @Test fun rotationRestoresTheWebViewInsteadOfLoadingHome() {
        web.pushEntryToHistory("https://www.market-hub.example/cart/")
        // After recreation the last loaded URL must be the pushed history entry, not the home
        // page, which shows the state was restored.
        controller.recreate()
        assertEquals("https://www.market-hub.example/cart/", web.lastLoadedUrl)
        assertEquals("https://www.market-hub.example/cart/", webView.url)
    }

    @Test fun rendererCrashPutsAFreshWebViewInPlaceAndRecreates() {
        val old = activity
        val crashed = webView
        val layout = crashed.parent as LinearLayout
        val detail = object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 0
        }
        // Returning true reports the crash as handled. The new WebView must sit in the same slot,
        // child 2, with the same ID, and the layout still has four children.
        assertTrue(web.webViewClient.onRenderProcessGone(crashed, detail))
        val fresh = layout.getChildAt(2) as WebView
        assertNotSame(crashed, fresh)
        assertEquals(R.id.webView, fresh.id)
        assertEquals(4, layout.childCount)
        // The activity instance is replaced only once the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(old, activity)
    }
}
