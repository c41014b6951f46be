/*
 * Adapts a lambda to a LiveData Observer, handing each emitted value straight through.
 */
package com.ralveza.ast.ui

import androidx.lifecycle.Observer

class CategoryObserver(val function: (o: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
