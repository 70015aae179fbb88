/*
 * Shows a splash screen while databases are migrated, then opens the main screen. Migration runs
 * as two callables sharing one DatabaseMigrator: databases are closed first, then all are
 * migrated, both on the IO scheduler. When that completes, the main thread logs the elapsed time.
 * waitForMinimumDuration then opens MainActivity at once, or delays it so the splash stays up for
 * at least MIN_DURATION.
 */
package com.tortabex.ello.grammar.ui.splash

import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.data.database.CloseDatabasesCallable
import app.data.database.DatabaseMigrator
import app.data.database.MigrateAllCallable
import app.util.applySchedulers
import com.blankj.utilcode.util.LogUtils
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.ui.main.MainActivity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {
    override val contentLayoutId: Int get() = R.layout.activity_splash

    override fun initialize(savedInstanceState: Bundle?) {
        val migrator = DatabaseMigrator(this)

        val startTime = System.currentTimeMillis()
        val closable = CloseDatabasesCallable(migrator)
        val migratable =  MigrateAllCallable(migrator)
        // andThen starts migration only after the close step completes. An error in either step
        // skips doOnComplete, so MainActivity is not opened from this chain.
        Completable.fromCallable(closable)
            .andThen(Completable.fromCallable(migratable))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                LogUtils.e("migrate time: ${System.currentTimeMillis() - startTime}ms")
                LogUtils.e("Waiting for splash screen")
                waitForMinimumDuration(startTime)
            }
            .doOnError { it.printStackTrace() }
            .subscribe()
    }

    private fun waitForMinimumDuration(startTime: Long) {
        val duration = System.currentTimeMillis() - startTime

        if (duration >= MIN_DURATION) {
            openMainActivity()
        } else {
            // The timer waits only for the remaining time: if migration took 1200 ms, it fires
            // after 3000 - 1200 = 1800 ms.
            val disposable = Observable
                .timer(MIN_DURATION - duration, TimeUnit.MILLISECONDS)
                .applySchedulers()
                .doOnNext { openMainActivity() }
                .subscribe()
            disposables.add(disposable)
        }
    }

    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        const val MIN_DURATION = 3000L
    }
}
