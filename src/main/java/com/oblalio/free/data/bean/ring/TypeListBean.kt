package com.oblalio.free.data.bean.ring

import androidx.annotation.DrawableRes
import java.io.Serializable

/** A ring type (a column, a rank); [imageRes] is 0 when it has no picture. */
data class TypeListBean(val id: String, @DrawableRes val imageRes: Int, val name: String) : Serializable
