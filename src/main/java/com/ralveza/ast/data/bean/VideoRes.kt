package com.ralveza.ast.data.bean

import java.io.Serializable

/** A video; it travels to the details page as an intent extra. */
data class VideoRes(val name: String, val url: String, val score: Double) : Serializable
