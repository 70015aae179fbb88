package com.tortabex.ello.grammar

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tortabex.ello.grammar.ui.main.MainActivity
import com.tortabex.ello.grammar.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The start: the launcher copies and migrates the databases, then opens the main screen, whose
 * content it prints.
 */
@RunWith(AppTestRunner::class)
class AppStartTest {

    @Test
    fun launcherOpensMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val started = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, started.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val pager = waitFor { main.findViewById<ViewPager>(R.id.vpHome) }
        val rows = waitFor { pager.findViewById<RecyclerView>(R.id.rvGroups)?.takeIf { it.childCount > 0 } }
        println("Activity: ${main.javaClass.simpleName}")
        println("Bar title: ${main.supportActionBar?.title}")
        println("Tabs: ${(0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) }}")
        println("Rows of the first page:")
        (0 until rows.childCount).forEach { println("  " + rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvGroupName).text) }
        assertEquals(main.getString(R.string.label_home), main.supportActionBar?.title)
    }

}
