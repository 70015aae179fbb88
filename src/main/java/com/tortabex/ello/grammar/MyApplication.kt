package com.tortabex.ello.grammar

import app.ads.loader.AdsManager
import app.data.table.GrammarStore
import c.s.b_2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.tortabex.ello.grammar.util.promotion.RemoteConfigManager

class MyApplication : b_2() {
    companion object AppCompanion {
        private var instance: MyApplication? = null
        fun getInstance() = instance
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, because RateUsHelper's constructor throws while getInstance()
        // is null.
        instance = this
        initUtils()
        GrammarStore.initObjectBox(this)
        setupRxErrorHandler()
        AdsManager.init(this)
        RemoteConfigManager.INSTANCE.init()
    }

    private object ErrorHandler : f.c.m.b_2<Throwable> {
        // Errors are ignored
        override fun a(t: Throwable) {
        }
    }

    private fun setupRxErrorHandler() {
        f.c.p.a_2.a(ErrorHandler)
    }

    private fun initUtils() {
        Utils.init(this)
        // Turns off output for every LogUtils call, including the ad load messages.
        LogUtils.getConfig().setLogSwitch(false).setBorderSwitch(false)
    }
}
