/*
 * Suspend block that writes a renamed copy of the work through the DAO it pulls from Koin and
 * returns that copy, leaving the passed item unchanged.
 */
package com.oblalio.free.module.waterclean.works

import data.dao.FensaVikDao
import fensavik.FensaVikEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Saves the work under its new name and gives the renamed row. */
class RenameFileBlock(
    private val item: FensaVikEntity,
    private val newName: String,
    continuation: Continuation<*>?
) : suspend CoroutineScope.() -> FensaVikEntity, KoinComponent {
    override suspend fun invoke(scope: CoroutineScope): FensaVikEntity {
        // copy keeps every other field, so the row keeps its key and only the name differs.
        val renamed = item.copy(name = newName)
        get<FensaVikDao>().update(renamed)
        return renamed
    }
}
