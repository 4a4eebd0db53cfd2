package com.app.base

import android.app.Application
import android.content.Context
import app.di.modules.modules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Keeps the application context for code that has no Activity at hand, and starts Koin with the
 * app's modules.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        startKoin {
            androidContext(this@BaseApplication)
            modules(modules)
        }
    }

    companion object {
        private lateinit var appContext: Context

        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
