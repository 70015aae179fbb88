/*
 * Runs createDatabaseIfNotExists on the migrator's grammar database helper, then on its listening
 * one.
 */
package app.data.database

import java.util.concurrent.Callable

class CloseDatabasesCallable(
  private val migrator: DatabaseMigrator
) : Callable<Unit> {

  override fun call() {
    migrator.grammarDatabase.createDatabaseIfNotExists()
    migrator.listeningDatabase.createDatabaseIfNotExists()
  }
}
