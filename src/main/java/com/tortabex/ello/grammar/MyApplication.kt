/*
 * Application entry point: it stores itself as the static instance, then sets up utilities, the
 * database, an Rx error handler, ads and remote config in that order. Because the instance is set
 * first, any later getInstance call during startup finds it non-null.
 */
package com.tortabex.ello.grammar

import app.ads.loader.AdsManager
import app.data.table.GrammarStore
import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.tortabex.ello.grammar.util.promotion.RemoteConfigManager
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

class MyApplication : Application() {
    companion object AppCompanion {
        private var instance: MyApplication? = null
        fun getInstance() = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        initUtils()
        GrammarStore.initObjectBox(this)
        setupRxErrorHandler()
        AdsManager.init(this)
        RemoteConfigManager.INSTANCE.init()
    }

    private object ErrorHandler : Consumer<Throwable> {
        // Errors are ignored
        override fun accept(t: Throwable) {
        }
    }

    private fun setupRxErrorHandler() {
        // Installs the no-op consumer as RxJava's global handler, so errors that reach it are
        // dropped.
        RxJavaPlugins.setErrorHandler(ErrorHandler)
    }

    private fun initUtils() {
        Utils.init(this)
        // Turns off LogUtils output and borders, so the load log in FullscreenLoadedCallback
        // prints nothing.
        LogUtils.getConfig().setLogSwitch(false).setBorderSwitch(false)
    }
}
