package com.example.ainchaclassified025411

import android.net.Uri
import android.view.Menu
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.android.internal.view.menu.MenuItemImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu

/** Starts MainActivity as Robolectric's host does, and drives it as a person or the WebView would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var controller: ActivityController<MainActivity>
    val activity get() = controller.get()
    val webView: WebView get() = activity.findViewById(R.id.webView)
    val web get() = shadowOf(webView)

    /**
     * setup() runs create, start, postCreate, resume and visible, so every test begins on a
     * resumed activity that has already loaded its first page.
     */
    @Before fun start() { controller = Robolectric.buildActivity(MainActivity::class.java).setup() }

    /**
     * PageTest calls stop() and then start() in the middle of a test to get a second, fresh
     * activity.
     */
    @After fun stop() { controller.pause().stop().destroy() }

    /** Taps a bottom navigation tab. */
    fun tab(id: Int) { activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = id }

    /** Runs the item at the end of a path such as "Mail > Gmail" in the popup menu last shown. */
    fun tap(path: String) {
        // first() throws NoSuchElementException when no item has the title, so a renamed menu
        // entry fails right here.
        fun Menu.item(title: String) = (0 until size()).map(::getItem).first { it.title == title }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val titles = path.split(" > ")
        // Every title except the last must open a submenu; the !! fails with a
        // NullPointerException otherwise.
        val item = titles.dropLast(1).fold(popup.menu) { menu, title -> menu.item(title).subMenu!! }.item(titles.last())
        popup.dismiss()
        (item as MenuItemImpl).invoke()
    }

    /**
     * Only the URL and the main-frame flag vary; every request is a GET with a gesture and is
     * never a redirect.
     */
    fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
