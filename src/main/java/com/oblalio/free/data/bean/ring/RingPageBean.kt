/*
 * Holds the colour ring page as read from JSON, its columns being ring types.
 */
package com.oblalio.free.data.bean.ring

/** The colour ring page: its columns are ring types. */
class RingPageBean(val data: Data?) {
    class Data(val cols: List<TypeListBean>)
}
