package com.welsalia.modulecommon.util

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

/** Loads a single page's Koin module when the page opens; Koin skips a module it has already loaded. */
fun loadSinglePageModule(module: Module) = loadKoinModules(module)
