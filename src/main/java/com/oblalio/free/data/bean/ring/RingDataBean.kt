package com.oblalio.free.data.bean.ring

import java.io.Serializable

/** One ring; [audiourl] is its audio on the web, or a file path once it is on the device. */
data class RingDataBean(val id: String, val title: String, val audiourl: String) : Serializable
