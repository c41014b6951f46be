/*
 * Holds a play page's views: a title text, a seek bar, a length text, an image, a download button
 * and a set-colour-ring button. They are found by id in the inflated layout. There is no view
 * model here, so nothing in the binding fills these views.
 */
package com.oblalio.free.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.oblalio.free.R

/**
 * Each id must be present in fragment_play, or the matching non-null property fails as the binding
 * is constructed.
 */
class FragmentPlayBinding(root: View) : ViewDataBinding(root) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val seekbar: SeekBar = root.findViewById(R.id.seekbar)
    val tvLengthOfTime: TextView = root.findViewById(R.id.tvLengthOfTime)
    val ivP2: ImageView = root.findViewById(R.id.ivP2)
    val btnDownload: Button = root.findViewById(R.id.btnDownload)
    val btnSetColorRing: Button = root.findViewById(R.id.btnSetColorRing)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentPlayBinding(inflater.inflate(R.layout.fragment_play, parent, attach))
    }
}
