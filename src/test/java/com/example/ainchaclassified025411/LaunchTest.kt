/*
 * Checks the state the activity reaches after its first setup: the title text, the four tabs in
 * order, the home page loaded with JavaScript and DOM storage on, and remote debugging left off.
 */
package com.example.ainchaclassified025411

import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

class LaunchTest : AppTest() {
    @Test fun startsOnTheHomePageWithItsBarAndTabs() {
        assertEquals("जे पनि market-hub.example", activity.findViewById<TextView>(R.id.titleRight).text.toString())
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNav).menu
        assertEquals(listOf("Home", "My", "Current", "Social"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        assertEquals("https://www.market-hub.example", web.lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
    }

    @Config(shadows = [DebuggingWebView::class])
    @Test fun aBuildThatIsNotDebuggableKeepsItsPagesClosedToRemoteDebugging() {
        // The shadow stores the argument of the static switch, so false means the activity called
        // it with false, while null would mean it was never called.
        assertEquals(false, DebuggingWebView.debugging)
    }
}
