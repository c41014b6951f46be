/*
 * Turns a supplier of anything into a Bundle supplier: on each call, a null or non-Bundle result
 * becomes an empty Bundle.
 */
package com.ralveza.ast

import android.os.Bundle

/**
 * The view model's initial state: the supplier is called only when Koin asks for the state.
 */
class ActivityIntentViewModelState(private val state: () -> Any?) : () -> Bundle {
    override fun invoke(): Bundle = state() as? Bundle ?: Bundle()
}
