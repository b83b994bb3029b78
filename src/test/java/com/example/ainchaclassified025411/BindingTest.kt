/*
 * Checks the generated view-binding classes for the main activity and the offline view. Each bound
 * field must be the same object the layout holds under that ID, and binding a layout that lacks a
 * required view must throw a NullPointerException naming that ID. The missing helper returns only
 * the exception's message, so each test can compare the exact text.
 */
package com.example.ainchaclassified025411

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.example.ainchaclassified025411.databinding.ActivityMainBinding
import com.example.ainchaclassified025411.databinding.ViewOfflineBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    /**
     * The app theme is set before inflating, because these layouts are inflated from the
     * application context rather than from an activity.
     */
    private val context = RuntimeEnvironment.getApplication().apply {
        setTheme(R.style.Theme_Ainchaclassified025411)
    }
    private val inflater = LayoutInflater.from(context)

    private fun missing(bind: () -> Unit) = assertThrows(NullPointerException::class.java, bind).message

    @Test fun activityMainBindsItsFiveViews() {
        val binding = ActivityMainBinding.inflate(inflater)
        val root = binding.root
        assertSame(root.findViewById(R.id.topAppBar), binding.topAppBar)
        assertSame(root.findViewById(R.id.titleRight), binding.titleRight)
        // The progress bar and WebView are checked by their position in the root, children 1 and
        // 2, rather than by an ID lookup.
        assertSame(root.getChildAt(1), binding.progress)
        assertSame(root.getChildAt(2), binding.webView)
        assertSame(root.findViewById(R.id.bottomNav), binding.bottomNav)
        assertEquals(R.id.bottomNav, ActivityMainBinding.bind(root).bottomNav.id)
        assertEquals("Missing required view with ID: com.example.ainchaclassified025411:id/bottomNav",
            missing { ActivityMainBinding.bind(LinearLayout(context)) })
    }

    @Test fun viewOfflineBindsItsViewsAndNamesTheFirstMissing() {
        val binding = ViewOfflineBinding.inflate(inflater)
        assertEquals("Retry", binding.btnRetry.text.toString())
        assertSame(binding.root.findViewById(R.id.offlineText), binding.offlineText)
        // With the button present the error names offlineText, but an empty layout names btnRetry,
        // so btnRetry is looked up first.
        val onlyButton = LinearLayout(context).apply { addView(Button(context).apply { id = R.id.btnRetry }) }
        assertEquals("Missing required view with ID: com.example.ainchaclassified025411:id/offlineText",
            missing { ViewOfflineBinding.bind(onlyButton) })
        assertEquals("Missing required view with ID: com.example.ainchaclassified025411:id/btnRetry",
            missing { ViewOfflineBinding.bind(LinearLayout(context)) })
    }
}
