package com.welsalia.modulecommon.util

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

/** Loads a single page's Koin module when the page opens, unless it is loaded already. */
fun loadSinglePageModule(module: Module) {
    if (!module.isLoaded) loadKoinModules(module)
}
