/*
 * Copies content from two bundled SQLite asset databases into ObjectBox boxes reached through
 * GrammarStore. migrateGrammars reads stories and their type links from the grammar database.
 * migrateAudioCategories reads categories, each category's ordered dialogs and each dialog's
 * questions from the listening database. Each migration first counts its target box and returns
 * early if that box holds anything, so a repeated call does no work once data is present. The
 * SQLite files are only read through readableDatabase and never written.
 */
package app.data.database

import android.content.Context
import android.text.TextUtils
import app.data.table.GrammarStore
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.tortabex.ello.grammar.data.model.AudioCategory
import com.tortabex.ello.grammar.data.model.AudioDialog
import com.tortabex.ello.grammar.data.model.Grammar
import com.tortabex.ello.grammar.data.model.GrammarGroup
import com.tortabex.ello.grammar.data.model.Question
import io.objectbox.Box
import java.util.ArrayList

class DatabaseMigrator(private val context: Context) {

  val grammarDatabase: AssetDatabaseHelper =
    AssetDatabaseHelper(context, "ello_grammar.sqlite", 2)
  val listeningDatabase: AssetDatabaseHelper =
    AssetDatabaseHelper(context, "ello_listening.sqlite", 3)
  /**
   * Shared parser for the JSON arrays of question ids and answers that are stored as text columns.
   */
  private val gson: Gson = Gson()

  /**
   * Builds each AudioCategory with its dialogs and their questions, and stores it in
   * audioCategoryBox.
   */
  fun migrateAudioCategories() {
    val audioCatBox = GrammarStore.audioCategoryBox

    val audioCatCount = audioCatBox.count()
    // A count above zero means categories are already stored, so the import is skipped entirely.
    if (audioCatCount > 0) {
      LogUtils.e("migrated audio already: number of audio categories = $audioCatCount")
      return
    }

    val cursor = listeningDatabase.readableDatabase.query(
      "audio_cats", arrayOf("_id", "title"),
      null, null, null, null, null
    )
    // moveToNext positions the cursor on the first row, and isAfterLast guards the loop, which
    // advances with the moveToNext at the end of its body; an empty table skips the block.
    if (cursor.moveToNext()) {
      while (!cursor.isAfterLast) {
        val catId = cursor.getInt(cursor.getColumnIndex("_id"))
        val catTitle = cursor.getString(cursor.getColumnIndex("TITLE"))
        val audioCategory = AudioCategory(idCategory = catId.toLong(), title = catTitle)
        // The first put stores the category with no dialogs; the put after the dialog loop saves
        // it again with the dialogs it collected.
        audioCatBox.put(audioCategory)
        // The join selects the dialog rows linked through cat_dl to this category id, ordered by
        // ORDERING, so dialogs are appended to the category in that order.
        val relationCursor = listeningDatabase.readableDatabase.rawQuery(
          "select * from cat_dl inner join dialogs on cat_dl.DL_ID= dialogs._id where cat_dl.CAT_ID = ? " +
              "order by ORDERING asc",
          arrayOf(audioCategory.idCategory.toString())
        )
        if (relationCursor.moveToNext()) {
          while (!relationCursor.isAfterLast) {
            val id = relationCursor.getInt(relationCursor.getColumnIndex("_id"))
            val title = relationCursor.getString(relationCursor.getColumnIndex("TITLE"))
            val audio = relationCursor.getString(relationCursor.getColumnIndex("AUDIO"))
            val content = relationCursor.getString(relationCursor.getColumnIndex("DIALOG"))
            val questions = relationCursor.getString(relationCursor.getColumnIndex("QUESTION"))
            val vocabulary = relationCursor.getString(relationCursor.getColumnIndex("VOCABULARY"))
            val note = relationCursor.getString(relationCursor.getColumnIndex("NOTE"))
            val grammars = relationCursor.getString(relationCursor.getColumnIndex("GRAMMARS"))
            val dialog = AudioDialog(
              idAudioDialog = id.toLong(),
              title = title,
              audio = audio,
              dialog = content,
              vocab = vocabulary,
              note = note,
              grammars = grammars
            )
            // QUESTION holds a JSON array of question id strings; for example ["12","15"] leads to
            // two lookups in the questions table. Null or empty text leaves the dialog without
            // questions, and an id that is not numeric makes toLong throw.
            if (!TextUtils.isEmpty(questions)) {
              val questionIds = gson.fromJson<Array<String>>(questions, Array<String>::class.java)
              // fromJson returns null for JSON null text; that case is logged below with the
              // dialog id.
              if (questionIds != null) {
                for (qId in questionIds) {
                  val idQuestion = qId.toLong()
                  val questionCursor = listeningDatabase.readableDatabase.rawQuery(
                    "select * from questions where _id = ?",
                    arrayOf(idQuestion.toString())
                  )
                  // A question id with no matching row yields null and is dropped, and the cursor
                  // is closed on every branch.
                  val question: Question? = if (questionCursor.moveToNext()) {
                    if (!questionCursor.isAfterLast) {
                      val questionText: String =
                        questionCursor.getString(questionCursor.getColumnIndex("QUESTION"))
                      val answers = questionCursor.getString(questionCursor.getColumnIndex("ANSWERS"))
                      val correctAnswer: String =
                        questionCursor.getString(questionCursor.getColumnIndex("CORRECT"))
                      // ANSWERS is parsed as a JSON array of strings. Empty text or a parse error
                      // gives an empty answer list, and the error is logged with the question id,
                      // so one malformed row does not stop the migration.
                      val answersList: List<String> = if (TextUtils.isEmpty(answers)) {
                        ArrayList()
                      } else {
                        try {
                          gson.fromJson<Array<String>>(answers, Array<String>::class.java)
                            .toMutableList()
                        } catch (e: Exception) {
                          LogUtils.e(e)
                          LogUtils.e("answer error! Question id: $idQuestion")
                          ArrayList()
                        }
                      }
                      val questionObject = Question(
                        idQuestion = idQuestion,
                        question = questionText,
                        answers = answersList.toMutableList(),
                        correct = correctAnswer
                      )
                      questionCursor.close()
                      questionObject
                    } else {
                      questionCursor.close()
                      null
                    }
                  } else {
                    questionCursor.close()
                    null
                  }
                  if (question != null) {
                    dialog.questions.add(question)
                  }
                }
              } else {
                LogUtils.e("Question is null: ${dialog.idAudioDialog}")
              }
            }
            // Dialogs collect in memory on the category and are persisted by the second put below.
            audioCategory.audioDialogs.add(dialog)
            relationCursor.moveToNext()
          }
        }
        LogUtils.e("Audio category count: ${audioCategory.audioDialogs.size}")
        audioCatBox.put(audioCategory)
        relationCursor.close()
        cursor.moveToNext()
      }
    }
    cursor.close()
  }

  /**
   * Copies stories into grammarBox, then turns each stories_types row into a GrammarGroup linking
   * a type id to a story id.
   */
  fun migrateGrammars() {
    val grammarBox = GrammarStore.grammarBox

    val grammarCount = grammarBox.count()
    // Any stored Grammar means the import ran before, so both stories and group links are skipped.
    if (grammarCount > 0) {
      LogUtils.e("migrated grammar already: number of grammars = $grammarCount")
      return
    }

    LogUtils.e("Start migrating...")
    val cursor = grammarDatabase.readableDatabase.query(
      "stories", arrayOf("id", "title", "content"),
      null, null, null, null, null
    )
    // Each story row becomes one Grammar whose grammarId keeps the SQLite id, so the group links
    // below can refer to it by that value.
    while (cursor.moveToNext()) {
      val id = cursor.getInt(cursor.getColumnIndex("id"))
      val title = cursor.getString(cursor.getColumnIndex("title"))
      val content = cursor.getString(cursor.getColumnIndex("content"))
      val grammar = Grammar(grammarId = id.toLong(), title = title, content = content)
      GrammarStore.grammarBox.put(grammar)
    }
    cursor.close()

    val store = GrammarStore.boxStore
    val grammarGroupBox: Box<GrammarGroup> = store.boxFor(GrammarGroup::class.java)

    val relationCursor = grammarDatabase.readableDatabase.query(
      "stories_types", arrayOf("type_id", "story_id"),
      null, null, null, null, null
    )
    while (relationCursor.moveToNext()) {
      val typeId = relationCursor.getInt(relationCursor.getColumnIndex("type_id"))
      val storyId = relationCursor.getInt(relationCursor.getColumnIndex("story_id"))
      // One entity per relation row: a story listed under two types gives two GrammarGroup
      // entities, which GrammarGroupMapCallable later gathers by groupId.
      val grammarGroup = GrammarGroup(groupId = typeId.toLong(), grammarId = storyId.toLong())
      grammarGroupBox.put(grammarGroup)
    }
    relationCursor.close()
    LogUtils.e("Ended migrating! number of grammars: ${GrammarStore.grammarBox.count()}")
  }
}
