/*
 * Shared helpers for the screen tests: one fills the databases the screens read, and the other
 * polls until asynchronous work has produced a result.
 */
package com.tortabex.ello.grammar

import android.os.Looper
import app.data.database.CloseDatabasesCallable
import app.data.database.DatabaseMigrator
import app.data.database.MigrateAllCallable
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Copies the asset databases and migrates them into ObjectBox, as the splash screen does. */
fun migrateAssets() {
    val migrator = DatabaseMigrator(RuntimeEnvironment.getApplication())
    CloseDatabasesCallable(migrator).call()
    MigrateAllCallable(migrator).call()
}

/** Runs the main looper, and lets background work finish, until block gives a value. */
fun <T> waitFor(block: () -> T?): T {
    // Runs up to 300 rounds, each sleeping 30 ms of real time and advancing the looper clock by
    // 100 ms. The wait therefore gives up after about 9 s of real sleep and 30 s of looper time.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        block()?.let { return it }
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    throw AssertionError("timed out")
}
