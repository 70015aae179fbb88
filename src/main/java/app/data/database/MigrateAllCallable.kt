/*
 * Runs the grammar migration, then the audio migration, and returns an already completed
 * Completable.
 */
package app.data.database

import io.reactivex.Completable
import java.util.concurrent.Callable

class MigrateAllCallable(
  private val migrator: DatabaseMigrator
) : Callable<Completable> {

  override fun call(): Completable {
    migrator.migrateGrammars()
    migrator.migrateAudioCategories()
    return Completable.complete()
  }
}
