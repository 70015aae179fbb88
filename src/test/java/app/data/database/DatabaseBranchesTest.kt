/*
 * Robolectric tests of asset migration into the ObjectBox store and of GrammarRepository on the
 * migrated data. counts returns, in order, the grammar, group, category, dialog and question
 * totals, which a migration of the bundled data brings to 6, 7, 2, 5 and 12.
 */
package app.data.database

import android.database.sqlite.SQLiteDatabase
import app.data.table.GrammarStore
import com.tortabex.ello.grammar.AppTestRunner
import com.tortabex.ello.grammar.data.model.Question
import com.tortabex.ello.grammar.migrateAssets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(AppTestRunner::class)
class DatabaseBranchesTest {

    private fun counts() = with(GrammarStore) {
        listOf(grammarBox.count(), grammarGroupBox.count(), audioCategoryBox.count(), audioDialogBox.count(),
            boxStore.boxFor(Question::class.java).count())
    }

    // A second migration finds the boxes filled and adds nothing.
    @Test
    fun secondMigrationAddsNothing() {
        migrateAssets()
        assertEquals(listOf(6L, 7L, 2L, 5L, 12L), counts())
        migrateAssets()
        assertEquals(listOf(6L, 7L, 2L, 5L, 12L), counts())
    }

    // Question branches: an id with no row is skipped, bad ANSWERS give no answers, empty QUESTION gives no questions.
    @Test
    fun questionBranches() {
        // A hand-built listening database is placed at the path migration reads from, so the
        // dialogs and questions come from these rows.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("ello_listening.sqlite")
        // The databases directory may not exist yet, and opening the file needs it.
        file.parentFile!!.mkdirs()
        // use closes the database before migration opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            listOf("create table audio_cats (_id integer primary key, TITLE text)",
                "create table cat_dl (CAT_ID integer, DL_ID integer, ORDERING integer)",
                "create table dialogs (_id integer primary key, TITLE text, AUDIO text, DIALOG text, QUESTION text, VOCABULARY text, NOTE text, GRAMMARS text)",
                "create table questions (_id integer primary key, QUESTION text, ANSWERS text, CORRECT text)",
                "insert into audio_cats values (1, 'C')",
                "insert into cat_dl values (1, 1, 1), (1, 2, 2), (1, 3, 3)",
                "insert into dialogs values (1, 'a', '', '', '[\"1\",\"99\"]', '', '', ''), (2, 'b', '', '', '[\"2\"]', '', '', ''), (3, 'c', '', '', '', '', '', '')",
                "insert into questions values (1, 'q1', '[\"x\",\"y\"]', 'x'), (2, 'q2', 'not json', 'z')"
            ).forEach { db.execSQL(it) }
        }
        migrateAssets()
        // Dialog 1 lists questions 1 and 99, but 99 has no row, so only 1 remains; question 2 of
        // dialog 2 has ANSWERS that are not JSON; dialog 3 has an empty QUESTION.
        val dialogs = GrammarStore.audioCategoryBox.all.single().audioDialogs
        assertEquals(listOf(listOf(1L), listOf(2L), listOf()), dialogs.map { d -> d.questions.map { it.idQuestion } })
        assertEquals(listOf("x", "y"), dialogs[0].questions[0].answers)
        assertEquals(listOf<String>(), dialogs[1].questions[0].answers)
        // Grammars still arrive at 6, so this listening file leaves them untouched.
        assertEquals(6L, GrammarStore.grammarBox.count())
    }

    // Repository: loadGrammars drops unknown ids and sorts by title; favourite queries; the group map.
    @Test
    fun repositoryQueries() {
        migrateAssets()
        val repo = GrammarRepository(RuntimeEnvironment.getApplication())
        // Ids 3, 1 and 4 are found and 99 is dropped; the three titles come back in alphabetical
        // order, not in request order.
        assertEquals(listOf("Articles: a, an, the", "Past Simple", "Present Simple"),
            repo.loadGrammars(listOf(3L, 99L, 1L, 4L)).blockingGet().map { it.title })

        assertEquals(listOf<Any>(), repo.loadAllGrammars().blockingGet())
        // Grammars 2 and 5 are marked and then 5 is unmarked, so only 2 stays a favourite; dialogs
        // at positions 1 and 3 follow the same pattern.
        listOf(2L, 5L).forEach { repo.activateGrammar(repo.findGrammar(it)!!) }
        repo.deactivateGrammar(repo.findGrammar(5L)!!)
        assertEquals(listOf(2L), repo.loadAllGrammars().blockingGet().map { it.grammarId })
        val dialogs = GrammarStore.audioDialogBox.all
        repo.activateDialog(dialogs[1])
        repo.activateDialog(dialogs[3])
        repo.deactivateDialog(dialogs[3])
        assertEquals(listOf(dialogs[1].idAudioDialog), repo.loadAllDialogs().blockingGet().map { it.idAudioDialog })

        // Three groups over seven rows: grammar 1 sits in groups 1 and 30, and group 30 keeps 6
        // before 1, so entries are not sorted by grammar id.
        assertEquals(mapOf(1L to listOf(1L, 2L, 3L), 2L to listOf(4L, 5L), 30L to listOf(6L, 1L)),
            repo.loadGrammarGroupMap().blockingGet())
    }

    // A copy that fails (no such asset) leaves no database file behind, so the next launch copies again.
    @Test
    fun failedCopyLeavesNoFile() {
        val app = RuntimeEnvironment.getApplication()
        // The helper is asked for an asset that does not exist, so the copy fails with
        // IOException.
        assertThrows(IOException::class.java) { AssetDatabaseHelper(app, "missing.sqlite", 1).createDatabaseIfNotExists() }
        assertFalse(app.getDatabasePath("missing.sqlite").exists())
    }
}
