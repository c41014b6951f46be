package com.oblalio.free.data.bean.ring

/** One page of rings. */
class RingDataListBean(val data: List<RingDataBean>)
