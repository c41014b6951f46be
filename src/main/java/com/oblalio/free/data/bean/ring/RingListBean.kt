package com.oblalio.free.data.bean.ring

/** The hot-word list. */
class RingListBean(val data: List<String>?)
