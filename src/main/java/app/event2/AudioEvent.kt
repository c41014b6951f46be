/*
 * Event object that wraps a single RingDataBean audio item.
 */
package app.event2

import com.oblalio.free.data.bean.ring.RingDataBean

class AudioEvent(val audio: RingDataBean)
