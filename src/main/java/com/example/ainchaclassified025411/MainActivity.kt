/*
 * Runs a single-screen browser shell around one WebView. onCreate sets up the WebView, a chrome
 * client that handles file choosing and progress, a view client that passes non-web links to other
 * apps and shows an error overlay, and a bottom navigation bar whose items load fixed URLs or open
 * popup menus. Several fields are shared across these callbacks: webView, filePathCallback,
 * desktopMode, firstPageLoaded and the watchdog handler. On a fresh start, URL_HOME loads and a
 * 12-second watchdog is armed. The first onPageFinished disarms it, and the overlay's Retry button
 * re-arms it.
 */
package com.example.ainchaclassified025411

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity() {
    private lateinit var webView: WebView
    private lateinit var progress: ProgressBar
    private lateinit var bottomNav: BottomNavigationView
    private lateinit var titleRight: TextView

    /**
     * Holds the page's pending file-chooser callback between onShowFileChooser and the launcher
     * result. At most one is pending at a time.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uris = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            filePathCallback?.onReceiveValue(uris)
            // Cleared after use so the same callback is never answered twice.
            filePathCallback = null
        }

    // ---------- URLs ----------
    private val URL_HOME         = "https://www.market-hub.example"
    private val URL_SIGNIN       = "https://www.market-hub.example/my-account/"
    private val URL_CART         = "https://www.market-hub.example/cart/"
    private val URL_GMAIL        = "https://mail.google.com/"
    private val URL_NEWS         = "https://www.hamropatro.com/news"
    private val URL_CHATGPT      = "https://chat.openai.com/"
    private val URL_GOOGLE       = "https://www.google.com/"
    private val URL_FB           = "https://www.facebook.com/"
    private val URL_YT           = "https://www.youtube.com/"
    private val URL_TT           = "https://www.tiktok.com/"
    private val URL_X            = "https://x.com/"
    private val URL_IG           = "https://www.instagram.com/"
    private val URL_ZOOM         = "https://zoom.us/"
    private val URL_NEPALI       = "https://www.nepalaviyan.com/"
    private val URL_CLASSIFIED   = "https://www.classifieds.market-hub.example"
    private val URL_NEWS_BARNAN  = "https://www.barnanmedia.com"
    private val URL_NEWS_KHABAR  = "https://news.market-hub.example"
    private val URL_NEWS_KHABARBOOK = "https://www.khabarbook.com"
    private val URL_NEWS_RADIOKTN  = "https://radiokathmandu.com"
    private val URL_NEWS_AVENUES   = "https://www.avenues.tv"
    private val URL_BROWSER_HOME = "https://www.google.com"
    private val URL_HOTMAIL      = "https://www.hotmail.com"
    private val URL_REMOVE_BG    = "https://www.remove.bg"
    private val URL_CANVA        = "https://www.canva.com"

    private val URL_SHARE_NEPSE     = "https://nepalstock.com/"
    private val URL_SHARE_MEROSHARE = "https://www.meroshare.com"
    private val URL_SHARE_TMS       = "https://tms101.nepsetms.com.np/login"

    private val PKG_MESSENGER = "com.facebook.orca"
    private val PKG_VIBER     = "com.viber.voip"

    /**
     * Captures the WebView's default user agent on the first settings pass, so
     * setDesktopMode(false) can restore it later.
     */
    private var mobileUserAgent: String? = null
    private val DESKTOP_UA = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
    /**
     * Read by onPageFinished to decide on viewport injection, and by the home menu to label the
     * toggle item.
     */
    private var desktopMode = false

    // ---------- Watchdog ----------
    private val watchdog = Handler(Looper.getMainLooper())
    /**
     * Becomes true after the first finished page. Both the watchdog and the 8-second check below
     * read it.
     */
    private var firstPageLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        webView = findViewById(R.id.webView)
        progress = findViewById(R.id.progress)
        bottomNav = findViewById(R.id.bottomNav)
        titleRight = findViewById(R.id.titleRight)

        titleRight.text = "जे पनि market-hub.example"

        // WebView settings
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            // Blocks http subresources on https pages.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // mobileUserAgent starts null, so this stores WebView's default string, and the next
            // line writes that same value back.
            if (mobileUserAgent == null) mobileUserAgent = userAgentString
            userAgentString = mobileUserAgent!!
            setSupportMultipleWindows(false)
            allowFileAccess = true
            allowContentAccess = true
            loadsImagesAutomatically = true
            setNeedInitialFocus(false)
        }
        // Evaluates true only when FLAG_DEBUGGABLE is set in applicationInfo.flags, so content
        // debugging follows the build's debuggable flag.
        WebView.setWebContentsDebuggingEnabled(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)

        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView?, callback: ValueCallback<Array<Uri>>,
                params: FileChooserParams
            ): Boolean {
                // Answers any earlier, still-pending request with null before the new callback
                // replaces it, so the old request is not left waiting.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback
                return try {
                    // Returning true promises that the callback will be answered by the launcher.
                    // If the launch throws, the callback is dropped and false is returned.
                    fileChooserLauncher.launch(params.createIntent()); true
                } catch (_: Exception) {
                    filePathCallback = null; false
                }
            }
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar shows only for values strictly between 0 and 100. For example, 45 shows
                // it, while 0 and 100 hide it.
                progress.visibility = if (newProgress in 1..99) View.VISIBLE else View.GONE
                progress.progress = newProgress
            }
        }

        webView.webViewClient = object : WebViewClient() {

            // Hand non-http links to external apps (messenger, viber, mail, phone, intents)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A missing request or URL leaves loading to the WebView.
                val url = request?.url?.toString() ?: return false
                // http and https links stay inside the WebView because the method returns false
                // for them.
                if (url.startsWith("http://") || url.startsWith("https://")) return false

                // Both the messenger schemes and the viber scheme return true after delegating, so
                // the WebView never tries to load these schemes itself.
                if (url.startsWith("fb-messenger://") || url.startsWith("fb://")) {
                    openAppOrFallback(PKG_MESSENGER, url, "https://m.me/"); return true
                }
                if (url.startsWith("viber://")) {
                    openAppOrFallback(PKG_VIBER, url, "https://www.viber.com/"); return true
                }
                // mailto opens a compose target and tel opens the dialer with the number filled
                // in. intent URIs are parsed and restricted, and any other scheme goes out as
                // ACTION_VIEW. If no app handles the link, ActivityNotFoundException makes this
                // return false, and the WebView handles the URL itself.
                return try {
                    when {
                        url.startsWith("mailto:") ->
                            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                        url.startsWith("tel:") ->
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                        url.startsWith("intent:") -> {
                            // If building or starting the restricted intent throws anything, the
                            // raw intent string is retried as ACTION_VIEW. An
                            // ActivityNotFoundException from that retry is caught by the outer
                            // try.
                            try { startActivity(browsableIntentFromUri(url)) }
                            catch (_: Exception) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                        }
                        else -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                    true
                } catch (_: ActivityNotFoundException) { false }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progress.visibility = View.GONE
                // Each new document brings its own viewport, so the desktop viewport is injected
                // again after every finished page.
                if (desktopMode) injectDesktopViewport()
                // The first finished page clears every pending watchdog callback, so the "taking
                // too long" overlay cannot appear once anything has loaded.
                if (!firstPageLoaded) {
                    firstPageLoaded = true
                    watchdog.removeCallbacksAndMessages(null)
                }
                // This uses a new Handler rather than watchdog, so clearing the watchdog does not
                // cancel it. The flag was set true just above, so the reload runs only if
                // something, such as Retry, resets firstPageLoaded within the 8000 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!firstPageLoaded) webView.reload()
                }, 8000)
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                // Only main-frame failures show the overlay. Failed images, scripts or frames are
                // ignored.
                if (request?.isForMainFrame == true) {
                    showOfflineOverlay("Page not available. Tap Retry to reload.")
                }
            }

            override fun onReceivedHttpError(
                view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
            ) {
                if (request?.isForMainFrame == true) {
                    // A missing response is reported as HTTP 0. Because showOfflineOverlay returns
                    // early when an overlay already exists, a second error keeps the first message
                    // on screen.
                    val code = errorResponse?.statusCode ?: 0
                    showOfflineOverlay("Server error: HTTP $code")
                }
            }

            // Returning true reports the lost renderer as handled. The dead view is detached and
            // destroyed because it cannot be reused. addView at index 2 needs the parent to
            // already hold at least two children. recreate() then rebuilds the activity, and
            // onCreate runs again with saved state.
            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                // Recreate a fresh WebView if crash happens
                val parent = view.parent as? ViewGroup ?: findViewById<FrameLayout>(android.R.id.content)
                parent.removeView(view)
                view.destroy()
                val newWv = WebView(this@MainActivity).apply { id = R.id.webView }
                parent.addView(newWv, 2)
                webView = newWv
                recreate()
                return true
            }
        }

        bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                // A null URL becomes an empty string, which fails the "market-hub" test and loads
                // URL_HOME. Pages whose URL contains "market-hub" are reloaded instead.
                R.id.nav_home -> { val u = webView.url ?: ""
                    if (!u.contains("market-hub")) webView.loadUrl(URL_HOME) else webView.reload(); true }
                R.id.nav_my -> { showMyMenu(); true }
                R.id.nav_current -> { showCurrentMenu(); true }
                R.id.nav_social -> { showSocialMenu(); true }
                else -> false
            }
        }
        // Tapping an already-selected item opens its menu again. For home, the second tap opens
        // the home popup instead of loading or reloading.
        bottomNav.setOnItemReselectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> showHomeMenu()
                R.id.nav_my -> showMyMenu()
                R.id.nav_current -> showCurrentMenu()
                R.id.nav_social -> showSocialMenu()
            }
        }

        // A fresh start loads home and arms the watchdog. A restore takes history from the bundle
        // written in onSaveInstanceState and marks the flag true, so no watchdog runs.
        if (savedInstanceState == null) {
            firstPageLoaded = false
            webView.loadUrl(URL_HOME)
            startFirstLoadWatchdog()
        } else {
            webView.restoreState(savedInstanceState)
            firstPageLoaded = true
        }

        // Back steps through WebView history and closes the activity only when there is no history
        // left.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The WebView writes its history into the same bundle that onCreate later passes to
        // restoreState.
        super.onSaveInstanceState(outState); webView.saveState(outState)
    }

    // ---------- Desktop/mobile ----------
    private fun setDesktopMode(enable: Boolean) {
        // The reload at the end makes the server see the new user agent, and it lets
        // onPageFinished inject or skip the desktop viewport.
        desktopMode = enable
        val s = webView.settings
        if (enable) {
            s.userAgentString = DESKTOP_UA
            s.useWideViewPort = true
            s.loadWithOverviewMode = true
            s.builtInZoomControls = true
            s.displayZoomControls = false
        } else {
            // If mobileUserAgent was never captured, the current agent string is kept.
            s.userAgentString = mobileUserAgent ?: s.userAgentString
            s.useWideViewPort = true
            s.loadWithOverviewMode = true
            s.builtInZoomControls = false
        }
        webView.reload()
    }

    /**
     * The script creates a viewport meta tag when the page lacks one, then forces a 1280-wide
     * layout with user scaling allowed. The null callback means the script's result is ignored.
     */
    private fun injectDesktopViewport() {
        val js = """
            (function() {
              var meta = document.querySelector('meta[name=viewport]');
              if (!meta) {
                 meta = document.createElement('meta');
                 meta.name = 'viewport';
                 document.head.appendChild(meta);
              }
              // Make page layout behave like desktop width
              meta.setAttribute('content','width=1280, initial-scale=1.0, minimum-scale=0.25, maximum-scale=5.0, user-scalable=yes');
              // Some sites hide zoom—force enable
              document.documentElement.style.zoom = 1.0;
            })();
        """.trimIndent()
        webView.evaluateJavascript(js, null)
    }

    // ---------- helpers ----------
    private fun browsableIntentFromUri(url: String): Intent {
        // Intent.URI_INTENT_SCHEME parses the full "intent:" syntax, including its extras and
        // flags.
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Clearing component and selector leaves only implicit resolution. Together with the
        // BROWSABLE category, only activities that accept browsable links can match.
        intent.component = null
        intent.selector = null
        // ANDing with the inverted mask clears the four URI-grant bits and keeps every other flag.
        // The launched activity therefore gets no URI permission grants through this intent.
        intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        return intent
    }

    /**
     * Tries three steps in order: a VIEW of the URI limited to the package, then the package's
     * launch intent, then loading fallbackUrl in the WebView. Any exception moves to the next
     * step.
     */
    private fun openAppOrFallback(packageName: String, uri: String, fallbackUrl: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply { setPackage(packageName) })
        } catch (_: Exception) {
            try {
                // getLaunchIntentForPackage returns null when the package is absent or has no
                // launcher entry, which leads to the web fallback.
                val launch = packageManager.getLaunchIntentForPackage(packageName)
                if (launch != null) { startActivity(launch); return }
            } catch (_: Exception) {}
            webView.loadUrl(fallbackUrl)
        }
    }

    /**
     * Arms a single 12-second check on the watchdog handler. The first onPageFinished and
     * onDestroy both clear it.
     */
    private fun startFirstLoadWatchdog() {
        watchdog.postDelayed({
            if (!firstPageLoaded) showOfflineOverlay("Taking too long to load…")
        }, 12000)
    }

    private fun showOfflineOverlay(message: String) {
        val root = findViewById<FrameLayout>(android.R.id.content)
        // The tag lookup makes repeated calls do nothing while an overlay is showing.
        if (root.findViewWithTag<View>("offlineOverlay") != null) return
        val overlay = FrameLayout(this).apply {
            tag = "offlineOverlay"
            // Alpha 0xCC of 0xFF gives a black scrim at about 80 percent opacity.
            setBackgroundColor(0xCC000000.toInt())
        }
        val container = FrameLayout(this).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
            val pad = 24.dp
            setPadding(pad, pad, pad, pad)
            elevation = 8f
        }
        val tv = TextView(this).apply {
            text = message; textSize = 16f; setTextColor(0xFF000000.toInt())
        }
        val btn = Button(this).apply {
            text = "Retry"
            // Retry removes the overlay, clears the flag, reloads and re-arms the watchdog, so a
            // slow reload can bring the overlay back after 12 seconds.
            setOnClickListener {
                root.removeView(overlay)
                firstPageLoaded = false
                webView.reload()
                startFirstLoadWatchdog()
            }
        }
        val inner = FrameLayout(this).apply {
            addView(tv, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                .apply { gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL })
            addView(btn, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                .apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL; bottomMargin = 24 })
        }
        // The card's inner area has a fixed 200 dp height. The text sits at its top and the button
        // at its bottom.
        container.addView(inner, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200.dp))
        overlay.addView(container, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            .apply { gravity = Gravity.CENTER })
        root.addView(overlay, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * Converts dp to pixels using screen density, truncating the result. For example, 24.dp at
     * density 2.75 gives 66 pixels.
     */
    private val Int.dp get() = (this * resources.displayMetrics.density).toInt()

    // ---------- Menus ----------
    private fun showHomeMenu() {
        // Each call builds a new popup anchored to the bottom navigation bar, so menus carry no
        // state between openings.
        val popup = PopupMenu(this, bottomNav)
        val homeSub = popup.menu.addSubMenu("Home")
        homeSub.add("Classified").setOnMenuItemClickListener { webView.loadUrl(URL_CLASSIFIED); true }
        homeSub.add("Nepali Sanjal").setOnMenuItemClickListener { webView.loadUrl(URL_NEPALI); true }

        // The label shows the mode the tap will switch to. The click flips desktopMode through
        // setDesktopMode, which reloads the page.
        popup.menu.add(if (desktopMode) "Mobile View" else "Desktop View")
            .setOnMenuItemClickListener { setDesktopMode(!desktopMode); true }
        // setDefaultNightMode applies to the whole app and can recreate running activities. In
        // that case onSaveInstanceState keeps the WebView history.
        popup.menu.add("Light Theme").setOnMenuItemClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); true
        }
        popup.menu.add("Dark Theme").setOnMenuItemClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); true
        }
        popup.show()
    }

    private fun showMyMenu() {
        val popup = PopupMenu(this, bottomNav)
        popup.menu.add("Cart").setOnMenuItemClickListener { webView.loadUrl(URL_CART); true }
        popup.menu.add("Login/Signin").setOnMenuItemClickListener { webView.loadUrl(URL_SIGNIN); true }

        val mailSub = popup.menu.addSubMenu("Mail")
        mailSub.add("Gmail").setOnMenuItemClickListener { webView.loadUrl(URL_GMAIL); true }
        mailSub.add("Hotmail").setOnMenuItemClickListener { webView.loadUrl(URL_HOTMAIL); true }

        val callSub = popup.menu.addSubMenu("Call")
        // The first two call entries go through openAppOrFallback with a package. The rest try
        // their scheme with ACTION_VIEW and load a web page on any exception.
        callSub.add("Messenger").setOnMenuItemClickListener {
            openAppOrFallback(PKG_MESSENGER, "fb-messenger://", "https://m.me/"); true
        }
        callSub.add("Viber").setOnMenuItemClickListener {
            openAppOrFallback(PKG_VIBER, "viber://", "https://www.viber.com/"); true
        }
        callSub.add("WhatsApp").setOnMenuItemClickListener {
            try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send"))) }
            catch (_: Exception) { webView.loadUrl("https://wa.me/") }
            true
        }
        callSub.add("WeChat").setOnMenuItemClickListener {
            try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("weixin://"))) }
            catch (_: Exception) { webView.loadUrl("https://weixin.qq.com/") }
            true
        }
        callSub.add("Discord").setOnMenuItemClickListener {
            try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("discord://"))) }
            catch (_: Exception) { webView.loadUrl("https://discord.com/app") }
            true
        }

        // Loads a fixed URL into the WebView, like every plain item in these menus.
        popup.menu.add("Browser").setOnMenuItemClickListener { webView.loadUrl(URL_BROWSER_HOME); true }

        val shareSub = popup.menu.addSubMenu("Share")
        shareSub.add("Share (NEPSE)").setOnMenuItemClickListener { webView.loadUrl(URL_SHARE_NEPSE); true }
        shareSub.add("Mero Share").setOnMenuItemClickListener { webView.loadUrl(URL_SHARE_MEROSHARE); true }
        shareSub.add("TMS").setOnMenuItemClickListener { webView.loadUrl(URL_SHARE_TMS); true }

        popup.show()
    }

    private fun showCurrentMenu() {
        val popup = PopupMenu(this, bottomNav)
        // Each item replaces the current page in the same WebView. Back navigation then returns
        // through these loads.
        popup.menu.add("News").setOnMenuItemClickListener { webView.loadUrl(URL_NEWS); true }
        popup.menu.add("ChatGPT").setOnMenuItemClickListener { webView.loadUrl(URL_CHATGPT); true }

        val newsSub = popup.menu.addSubMenu("News Sources")
        newsSub.add("Barnan News").setOnMenuItemClickListener { webView.loadUrl(URL_NEWS_BARNAN); true }
        newsSub.add("Khabar").setOnMenuItemClickListener { webView.loadUrl(URL_NEWS_KHABAR); true }
        newsSub.add("Khabarbook").setOnMenuItemClickListener { webView.loadUrl(URL_NEWS_KHABARBOOK); true }
        newsSub.add("Radio Kathmandu").setOnMenuItemClickListener { webView.loadUrl(URL_NEWS_RADIOKTN); true }
        newsSub.add("Avenues").setOnMenuItemClickListener { webView.loadUrl(URL_NEWS_AVENUES); true }

        popup.menu.add("Remove BG").setOnMenuItemClickListener { webView.loadUrl(URL_REMOVE_BG); true }
        popup.menu.add("Canva").setOnMenuItemClickListener { webView.loadUrl(URL_CANVA); true }
        popup.show()
    }

    private fun showSocialMenu() {
        val popup = PopupMenu(this, bottomNav)
        // These items only load URLs in the WebView. Links that pages open to app schemes still
        // pass through shouldOverrideUrlLoading.
        popup.menu.add("Facebook").setOnMenuItemClickListener { webView.loadUrl(URL_FB); true }
        popup.menu.add("YouTube").setOnMenuItemClickListener { webView.loadUrl(URL_YT); true }
        popup.menu.add("TikTok").setOnMenuItemClickListener { webView.loadUrl(URL_TT); true }
        popup.menu.add("X").setOnMenuItemClickListener { webView.loadUrl(URL_X); true }
        popup.menu.add("Instagram").setOnMenuItemClickListener { webView.loadUrl(URL_IG); true }
        popup.menu.add("Zoom").setOnMenuItemClickListener { webView.loadUrl(URL_ZOOM); true }
        popup.menu.add("Nepali Sanjal").setOnMenuItemClickListener { webView.loadUrl(URL_NEPALI); true }
        popup.show()
    }

    override fun onDestroy() {
        // Cleared first so no watchdog callback can run against a destroyed WebView. The WebView
        // is destroyed before super.onDestroy.
        watchdog.removeCallbacksAndMessages(null)
        webView.destroy()
        super.onDestroy()
    }
}
