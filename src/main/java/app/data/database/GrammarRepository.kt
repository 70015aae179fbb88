/*
 * Gives the app read and update access to the grammar and audio dialog boxes reached through
 * GrammarStore. List reads are wrapped in RxJava Singles built from callables, so each query runs
 * when a subscriber subscribes, on the scheduler it uses. Single lookups and the favourite,
 * listened and score updates run at once on the caller's thread. Each update sets a field on the
 * passed entity and puts it back into its box.
 */
package app.data.database

import android.annotation.SuppressLint
import android.content.Context
import app.data.table.AudioDialogTable
import app.data.table.GrammarStore
import app.data.table.GrammarTable
import com.tortabex.ello.grammar.data.model.AudioCategory
import com.tortabex.ello.grammar.data.model.AudioDialog
import com.tortabex.ello.grammar.data.model.Grammar
import io.reactivex.Single
import java.util.concurrent.Callable

class GrammarRepository(context: Context) {

  fun loadAllGrammars(): Single<List<Grammar>> {
    return Single.fromCallable(GrammarsCallable)
  }

  /**
   * Ids with no stored Grammar are skipped, and the result is sorted by title, so input order is
   * lost; for example ids [3, 9, 4] with 9 missing give the two found grammars in title order.
   */
  fun loadGrammars(grammarIds: List<Long>): Single<List<Grammar>> {
    return Single.fromCallable {
      val grammars = mutableListOf<Grammar>()
      for (id in grammarIds) {
        val grammar: Grammar? = findGrammar(id)
        if (grammar != null) {
          grammars.add(grammar)
        }
      }
      if (grammars.size > 1) {
        grammars.sortWith(GrammarComparator())
      }
      grammars
    }
  }

  /**
   * Matches the grammarId carried over from SQLite, not the ObjectBox id, and returns null when no
   * grammar has that value.
   */
  fun findGrammar(id: Long): Grammar? {
    val builder = GrammarStore.grammarBox.query()
    builder.equal(GrammarTable.grammarId, id)
    return builder.build().findFirst()
  }

  fun activateGrammar(grammar: Grammar) {
    grammar.isFavorite = true
    GrammarStore.grammarBox.put(grammar)
  }

  fun deactivateGrammar(grammar: Grammar) {
    grammar.isFavorite = false
    GrammarStore.grammarBox.put(grammar)
  }

  fun loadAllDialogs(): Single<List<AudioDialog>> {
    return Single.fromCallable(AudioDialogsCallable)
  }

  fun getDialogsForCategory(category: AudioCategory): List<AudioDialog> {
    // Reloads the category by its box id, so the dialogs come from stored data rather than from
    // the passed object.
    val audioCategory: AudioCategory = GrammarStore.audioCategoryBox[category.id]
    return audioCategory.audioDialogs
  }

  fun activateDialog(dialog: AudioDialog) {
    dialog.isFavorite = true
    GrammarStore.audioDialogBox.put(dialog)
  }

  fun deactivateDialog(dialog: AudioDialog) {
    dialog.isFavorite = false
    GrammarStore.audioDialogBox.put(dialog)
  }

  fun markDialogListened(dialog: AudioDialog) {
    dialog.wasListened = true
    GrammarStore.audioDialogBox.put(dialog)
  }

  fun setAnsweredPercent(percent: Int, dialog: AudioDialog) {
    dialog.answeredPercent = percent
    GrammarStore.audioDialogBox.put(dialog)
  }

  @SuppressLint("UseSparseArrays") fun loadGrammarGroupMap(): Single<HashMap<Long, MutableList<Long>>> {
    return Single.fromCallable(GrammarGroupMapCallable)
  }

  /**
   * Maps each group id to the grammarIds in that group; for example pairs (1,5), (1,7), (2,5) give
   * {1=[5,7], 2=[5]}.
   */
  internal object GrammarGroupMapCallable : Callable<HashMap<Long, MutableList<Long>>> {
    override fun call(): HashMap<Long, MutableList<Long>> {
      val grammarGroupBox = GrammarStore.grammarGroupBox
      val grammarGroups = grammarGroupBox.all
      val grammarGroupMap = HashMap<Long, MutableList<Long>>()
      for (grammarGroup in grammarGroups) {
        var grammarGroupList: MutableList<Long>? = grammarGroupMap[grammarGroup.groupId]
        if (grammarGroupList == null) {
          grammarGroupList = mutableListOf()
          grammarGroupMap[grammarGroup.groupId] = grammarGroupList
        }
        grammarGroupList.add(grammarGroup.grammarId)
      }
      return grammarGroupMap
    }
  }

  /**
   * Returns only dialogs with favorite set, as set by activateDialog.
   */
  object AudioDialogsCallable: Callable<List<AudioDialog>> {
    override fun call(): List<AudioDialog> {
      val audioDialogBox = GrammarStore.audioDialogBox
      val query = audioDialogBox.query()
      query.equal(AudioDialogTable.favorite, true)
      val audioDialogQuery = query.build()
      return audioDialogQuery.find()
    }
  }

  /**
   * Returns only grammars with favorite set, as set by activateGrammar.
   */
  object GrammarsCallable: Callable<List<Grammar>> {
    override fun call(): List<Grammar> {
      return GrammarStore.grammarBox.query()
        .equal(GrammarTable.favorite, true).build().find()
    }
  }
}
