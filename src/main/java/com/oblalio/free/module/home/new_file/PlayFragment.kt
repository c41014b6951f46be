/*
 * The player page reads its ring from PlayViewModel, shows the title, and wires the download and
 * colour ring buttons to their listeners. A MediaPlayer prepares the ring's audio url
 * asynchronously. Its prepared listener receives a ProgressRunnable that moves the seek bar each
 * second on a main-looper Handler. onDestroyView clears the handler queue, then releases and nulls
 * the player; ProgressRunnable also stops once mediaPlayer is null. downloadRingtone collects a
 * download flow in the view lifecycle scope, showing progress on the button text.
 */
package com.oblalio.free.module.home.new_file

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.oblalio.free.data.bean.ring.RingDataBean
import com.oblalio.free.databinding.FragmentPlayBinding
import com.oblalio.free.module.base.MYBaseFragment
import com.oblalio.free.util.download.DownloadState
import com.oblalio.free.util.download.downloadRing
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.base.FragmentStarter
import java.io.File
import kotlinx.coroutines.launch

/** The player page of one ring: plays it, downloads it to set it as the ringtone, or sets it as colour ring. */
class PlayFragment : MYBaseFragment<FragmentPlayBinding, PlayViewModel>() {
    /**
     * currentRing comes from the EXTRA_RING value that start passes.
     */
    val mViewModel: PlayViewModel by activityIntentViewModel()

    /**
     * This is null when there is no ring and after onDestroyView; ProgressRunnable treats null as
     * the signal to stop.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * The handler is bound to the main looper, so seek bar updates run on the UI thread.
     */
    var handler: Handler? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.tvTitle.text = mViewModel.currentRing?.title
        mViewBinding.btnDownload.setOnClickListener(DownloadClickListener(mViewBinding.btnDownload, this))
        mViewBinding.btnSetColorRing.setOnClickListener(NavigationClickListener(this, 0))
        handler = Handler(Looper.getMainLooper())
        // With no ring, no player is made, so nothing plays and no progress updates are posted.
        mViewModel.currentRing?.let { ring ->
            mediaPlayer = MediaPlayer().apply {
                setDataSource(ring.audiourl)
                setOnPreparedListener(PlayerPreparedListener(this@PlayFragment, PlayerActions.ProgressRunnable(this@PlayFragment)))
                // prepareAsync returns at once; what happens next is left to the prepared
                // listener.
                prepareAsync()
            }
        }
    }

    override fun onDestroyView() {
        // Callbacks are removed before release, so no queued ProgressRunnable runs against a
        // released player.
        handler?.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        // It is cleared so a late runnable or a recreated view finds no player.
        mediaPlayer = null
        super.onDestroyView()
    }

    /** Downloads [bean]'s audio, showing its progress on the download button, and hands the file to [onDone]. */
    fun downloadRingtone(context: Context, bean: RingDataBean, onDone: (File) -> Unit) {
        // The collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // the button is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // Progress shows as a percent on the button. Done and Error both restore the button
            // label, but only Done hands the file to onDone.
            downloadRing(bean).collect { state ->
                when (state) {
                    is DownloadState.Progress -> mViewBinding.btnDownload.text = "下载中 ${state.progressValue}%"
                    is DownloadState.Done -> {
                        mViewBinding.btnDownload.setText(com.oblalio.free.R.string.play_download)
                        onDone(state.file)
                    }
                    is DownloadState.Error -> {
                        mViewBinding.btnDownload.setText(com.oblalio.free.R.string.play_download)
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    object PlayerActions {
        /** The ad dialog's go-ahead: downloads the page's ring. */
        class DownloadCallback(private val view: View, private val playFragment: PlayFragment) : () -> Unit {
            override fun invoke() {
                // If the page has no ring, the go-ahead does nothing.
                playFragment.mViewModel.currentRing?.let { DownloadRingtoneAction(view, it, playFragment)() }
            }
        }

        /** Moves the seek bar to the play position, then again each second. */
        class ProgressRunnable(private val fragment: PlayFragment) : Runnable {
            override fun run() {
                // Returning before the repost ends the loop once the player is gone.
                val player = fragment.mediaPlayer ?: return
                // MediaPlayer reports its position in milliseconds, so the seek bar's max must be
                // in the same unit.
                fragment.mViewBinding.seekbar.progress = player.currentPosition
                // Each run reposts itself 1000 ms later. For example, the bar shows 4500 at 4.5 s
                // and about 5500 a second later.
                fragment.handler?.postDelayed(this, 1000)
            }
        }
    }

    companion object {
        const val EXTRA_RING = "ring"

        /** Opens the player page for [ring]; [context] is the page's activity. */
        fun start(context: Context, ring: RingDataBean) {
            // The context is cast to LifecycleOwner, so passing a context that is not one throws;
            // the ring travels as the value paired with EXTRA_RING.
            FragmentStarter.start(
                IntentStarter(context as LifecycleOwner),
                arrayOf<Any?>(EXTRA_RING, ring),
                PlayFragment::class.java,
                FragmentAttachActivity::class.java,
                null
            )
        }

        fun setVisible(view: View, visible: Boolean) {
            // GONE rather than INVISIBLE, so a hidden view takes no layout space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
