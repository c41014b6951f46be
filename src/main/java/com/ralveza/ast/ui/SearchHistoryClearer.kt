/*
 * Deletes all stored search history through the view model's dao, so it must be called from a
 * coroutine.
 */
package com.ralveza.ast.ui

suspend fun AstSearchViewModel.clearSearchHistory() {
    dao.deleteAll()
}
