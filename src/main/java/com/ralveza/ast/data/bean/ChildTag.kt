/*
 * A tag with its hashid and name, Serializable so it fits into a Bundle.
 */
package com.ralveza.ast.data.bean

import java.io.Serializable

data class ChildTag(val hashid: String, val name: String) : Serializable
