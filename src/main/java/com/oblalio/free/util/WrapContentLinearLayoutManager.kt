/*
 * Keeps the stock LinearLayoutManager behaviour, including its default vertical orientation, and
 * changes only how a failing layout pass ends.
 */
package com.oblalio.free.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.AppLogger

/**
 * A vertical list that sizes to its rows. A layout pass that finds the adapter changed under it
 * (IndexOutOfBoundsException) is logged instead of crashing; the next pass lays out the new rows.
 */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Only IndexOutOfBoundsException is swallowed; any other exception from the pass still
            // reaches the caller, and the log keeps only the exception's message.
            AppLogger.e("layout: ${e.message}")
        }
    }
}
