/*
 * Runs the launcher end to end. The splash screen is built, waitFor polls until it starts the next
 * activity, and the intent it started is fed to the main screen. assertSplashData then compares
 * each asset database file with the ObjectBox boxes by turning both sides into sorted pipe-joined
 * strings, so row order does not matter.
 */
package com.tortabex.ello.grammar

import android.database.sqlite.SQLiteDatabase
import androidx.recyclerview.widget.RecyclerView
import app.data.table.GrammarStore
import com.google.gson.Gson
import com.tortabex.ello.grammar.data.model.Question
import androidx.viewpager.widget.ViewPager
import com.tortabex.ello.grammar.ui.main.MainActivity
import com.tortabex.ello.grammar.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // This is polled because the hand-off may come after setup returns.
        val started = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertSplashData(splash)

        // Passing the started intent gives the main screen whatever extras the splash put into it.
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val pager = waitFor { main.findViewById<ViewPager>(R.id.vpHome) }
        // Rows appear only after the pager's page has been laid out and filled, so the wait ends
        // once the list has a child.
        val rows = waitFor { pager.findViewById<RecyclerView>(R.id.rvGroups)?.takeIf { it.childCount > 0 } }
        println("Activity: ${main.javaClass.simpleName}")
        println("Bar title: ${main.supportActionBar?.title}")
        println("Tabs: ${(0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) }}")
        println("Rows of the first page:")
        (0 until rows.childCount).forEach { println("  " + rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvGroupName).text) }
        assertEquals(main.getString(R.string.label_home), main.supportActionBar?.title)
    }

    // Splash job: both asset databases copied, and the boxes hold exactly their rows.
    private fun assertSplashData(splash: SplashActivity) {
        val files = listOf("ello_grammar.sqlite", "ello_listening.sqlite").map { splash.getDatabasePath(it) }
        files.forEach { assertTrue(it.path, it.isFile) }
        // Opens database file i read-only and returns column 0 of every row, sorted; use closes
        // both the cursor and the database.
        fun rows(i: Int, sql: String) = SQLiteDatabase.openDatabase(files[i].path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList().sorted() } }
        val stored = GrammarStore.grammarBox.all.map { "${it.grammarId}|${it.title}|${it.content}" }.sorted()
        // The box must hold six lessons, so an empty box and an empty table cannot match by
        // accident.
        assertEquals(6, stored.size)
        assertEquals(rows(0, "select id||'|'||title||'|'||content from stories"), stored)
        assertEquals(rows(0, "select type_id||'|'||story_id from stories_types"),
            GrammarStore.grammarGroupBox.all.map { "${it.groupId}|${it.grammarId}" }.sorted())
        // Each category lists the ids of its dialogs in the order the relation holds them, not
        // sorted.
        assertEquals(listOf("1 At the Cafe [102, 103, 101]", "2 Travel [202, 201]"),
            GrammarStore.audioCategoryBox.all.map { c -> "${c.idCategory} ${c.title} ${c.audioDialogs.map { it.idAudioDialog }}" })
        val gson = Gson()
        val dialogs = GrammarStore.audioDialogBox.all.map { with(it) {
            // Questions are reduced to their ids and serialised with Gson so they match the JSON
            // form of the QUESTION column.
            listOf(idAudioDialog, title, audio, dialog, gson.toJson(questions.map { q -> "${q.idQuestion}" }), vocab, note, grammars).joinToString("|") } }
        assertEquals(rows(1, "select _id||'|'||TITLE||'|'||AUDIO||'|'||DIALOG||'|'||QUESTION||'|'||VOCABULARY||'|'||NOTE||'|'||GRAMMARS from dialogs"), dialogs.sorted())
        val questions = GrammarStore.boxStore.boxFor(Question::class.java).all.map { "${it.idQuestion}|${it.question}|${gson.toJson(it.answers)}|${it.correct}" }
        assertEquals(12, questions.size)
        assertEquals(rows(1, "select _id||'|'||QUESTION||'|'||ANSWERS||'|'||CORRECT from questions"), questions.sorted())
    }

}
