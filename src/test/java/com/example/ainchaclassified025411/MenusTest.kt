/*
 * Opens each bottom tab's popup menu and taps its items. Each test then checks which URL the
 * WebView loads, which intent is started, or how the settings, reload count and night mode change.
 * The items helper reopens the tab before every path because tap dismisses the popup and always
 * acts on the latest popup shown. The shadow's counters add up over the whole test, so asserted
 * counts include every reload since setup.
 */
package com.example.ainchaclassified025411

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MenusTest : AppTest() {
    /** Opens the tab's menu before each item and checks where the item sends the WebView. */
    private fun items(tab: Int, vararg routes: Pair<String, String>) = routes.forEach { (path, url) ->
        tab(tab)
        tap(path)
        // The path is also the assertion message, so a failure names the item that loaded the
        // wrong URL.
        assertEquals(path, url, web.lastLoadedUrl)
    }

    @Test fun homeMenuOpensItsSites() = items(R.id.nav_home,
        "Home > Classified" to "https://www.classifieds.market-hub.example",
        "Home > Nepali Sanjal" to "https://www.nepalaviyan.com/")

    @Test fun myMenuOpensItsSites() = items(R.id.nav_my,
        "Cart" to "https://www.market-hub.example/cart/",
        "Login/Signin" to "https://www.market-hub.example/my-account/",
        "Mail > Gmail" to "https://mail.google.com/",
        "Mail > Hotmail" to "https://www.hotmail.com",
        "Browser" to "https://www.google.com",
        "Share > Share (NEPSE)" to "https://nepalstock.com/",
        "Share > Mero Share" to "https://www.meroshare.com",
        "Share > TMS" to "https://tms101.nepsetms.com.np/login")

    @Test fun currentMenuOpensItsSites() = items(R.id.nav_current,
        "News" to "https://www.hamropatro.com/news",
        "ChatGPT" to "https://chat.openai.com/",
        "News Sources > Barnan News" to "https://www.barnanmedia.com",
        "News Sources > Khabar" to "https://news.market-hub.example",
        "News Sources > Khabarbook" to "https://www.khabarbook.com",
        "News Sources > Radio Kathmandu" to "https://radiokathmandu.com",
        "News Sources > Avenues" to "https://www.avenues.tv",
        "Remove BG" to "https://www.remove.bg",
        "Canva" to "https://www.canva.com")

    @Test fun socialMenuOpensItsSites() = items(R.id.nav_social,
        "Facebook" to "https://www.facebook.com/",
        "YouTube" to "https://www.youtube.com/",
        "TikTok" to "https://www.tiktok.com/",
        "X" to "https://x.com/",
        "Instagram" to "https://www.instagram.com/",
        "Zoom" to "https://zoom.us/",
        "Nepali Sanjal" to "https://www.nepalaviyan.com/")

    @Test fun homeTabReloadsMarketHubAndLeavesOtherSitesForIt() {
        tab(R.id.nav_my)
        // Coming back to Home while the home site is still shown reloads it, which gives the first
        // reload.
        tab(R.id.nav_home)
        assertEquals(1, web.reloadInvocations)
        webView.loadUrl("https://www.google.com")
        tab(R.id.nav_my)
        tab(R.id.nav_home)
        // Once another site is showing, Home loads the home URL instead of reloading, so the count
        // stays at one.
        assertEquals(1, web.reloadInvocations)
        assertEquals("https://www.market-hub.example", web.lastLoadedUrl)
    }

    @Test fun desktopViewSwitchesAgentZoomAndViewportUntilMobileView() {
        val mobileAgent = webView.settings.userAgentString
        tab(R.id.nav_home)
        // Desktop view sets a desktop user agent, turns on zoom controls and reloads. The 1280
        // viewport is injected by script only when a page finishes, so onPageFinished is called
        // before the evaluated JavaScript is checked.
        tap("Desktop View")
        assertTrue(webView.settings.userAgentString.startsWith("Mozilla/5.0 (X11; Linux x86_64)"))
        assertTrue(webView.settings.builtInZoomControls)
        assertEquals(1, web.reloadInvocations)
        web.webViewClient.onPageFinished(webView, "https://www.market-hub.example")
        assertTrue(web.lastEvaluatedJavascript.contains("width=1280"))

        tab(R.id.nav_home)
        tap("Mobile View")
        assertEquals(mobileAgent, webView.settings.userAgentString)
        assertFalse(webView.settings.builtInZoomControls)
        // Mobile view restores the agent string captured before the switch and reloads again, so
        // the total is two.
        assertEquals(2, web.reloadInvocations)
    }

    @Test fun themeItemsSwitchNightModeAndTheActivityComesBackInIt() {
        fun night() = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        try {
            tab(R.id.nav_home)
            tap("Dark Theme")
            // Changing night mode recreates the activity through queued work, so the looper is
            // idled before the new configuration is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            assertEquals(Configuration.UI_MODE_NIGHT_YES, night())
            tab(R.id.nav_home)
            tap("Light Theme")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Configuration.UI_MODE_NIGHT_NO, night())
        } finally {
            // The default night mode is static, process-wide state, so it is reset even when an
            // assertion fails and cannot leak into later tests.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    @Test fun callItemsStartTheirAppsElseOpenTheirSites() {
        val apps = listOf("Messenger" to "fb-messenger://", "Viber" to "viber://", "WhatsApp" to "whatsapp://send",
            "WeChat" to "weixin://", "Discord" to "discord://")
        // Robolectric does not check by default whether a started intent resolves, so each call
        // item starts its app URI and the WebView keeps the home page.
        for ((app, uri) in apps) {
            tab(R.id.nav_my)
            tap("Call > $app")
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(uri, started.dataString)
        }
        assertEquals("https://www.market-hub.example", web.lastLoadedUrl)

        // With activity checking on, nothing resolves these URIs, so each item falls back to
        // loading its web page and no activity is started.
        shadowOf(activity.application).checkActivities(true)
        val sites = listOf("Messenger" to "https://m.me/", "Viber" to "https://www.viber.com/",
            "WhatsApp" to "https://wa.me/", "WeChat" to "https://weixin.qq.com/", "Discord" to "https://discord.com/app")
        for ((app, site) in sites) {
            tab(R.id.nav_my)
            tap("Call > $app")
            assertEquals(site, web.lastLoadedUrl)
        }
        assertNull(shadowOf(activity).nextStartedActivity)

        val viber = ComponentName("com.viber.voip", "com.viber.voip.Main")
        // Once that package has a registered launcher activity, the Viber item starts it by
        // component instead of sending its URI.
        shadowOf(activity.packageManager).addActivityIfNotPresent(viber)
        shadowOf(activity.packageManager).addIntentFilterForActivity(viber,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        tab(R.id.nav_my)
        tap("Call > Viber")
        assertEquals(viber, shadowOf(activity).nextStartedActivity.component)
    }
}
