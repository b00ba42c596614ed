package app.base

import android.app.Application

/**
 * Root Application of the SDK chain (MyApp -> SdkApplication -> ConfigRepository -> here). It adds
 * nothing to Application; subclasses call super.onCreate() first.
 */
abstract class BaseApplication : Application()
