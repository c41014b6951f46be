/*
 * Data for the self-served ads; AuditAdData is the holder the application keeps, with resp null
 * until a response is assigned.
 */
package com.welsalia.common.data.bean

/** One self-served ad: its picture ([material], a URI), the page it opens and that page's title. */
data class AuditAdMaterial(val material: String, val url: String, val title: String?)

/** The self-served ads by place. */
data class AuditAdResp(val openScreen: AuditAdMaterial?)

class AuditAdData {
    var resp: AuditAdResp? = null
}
