/*
 * Builds a self-served ad in code: a full-size picture fills the frame and a dismiss label
 * overlays its top end corner. Picture and label take separate callbacks, so the caller decides
 * what each does.
 */
package com.welsalia.common.widget

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welsalia.topon.TopOnGlobalCallBack
import helper.DisplayHelper

/**
 * A self-served ad: its picture opens the ad on a click, and a button ("跳过" on a splash, "关闭"
 * elsewhere) dismisses it.
 */
class AuditAdView(
    context: Context,
    adType: TopOnGlobalCallBack.AdType,
    material: String,
    onClick: View.OnClickListener,
    onDismiss: () -> Unit,
) : FrameLayout(context) {
    init {
        addView(ImageView(context).apply {
            // Fills the frame while keeping the picture's proportions, cropping what overflows.
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageURI(Uri.parse(material))
            setOnClickListener(onClick)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // At density 2.0 this is 20 px, so the label gets 20 by 10 px padding, an 80 px top margin
        // and a 20 px right margin.
        val dp10 = DisplayHelper.dp2px(context, 10)
        addView(TextView(context).apply {
            text = if (adType == TopOnGlobalCallBack.AdType.SPLASH) "跳过" else "关闭"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#30000000"))
            setPadding(dp10, dp10 / 2, dp10, dp10 / 2)
            setOnClickListener { onDismiss() }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END).apply { topMargin = dp10 * 4; rightMargin = dp10 })
    }
}
