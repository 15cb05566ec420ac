/*
 * Fills one playlist row from a PlayListViewObject: the title, the size or duration, the artist
 * for audio, a rounded Glide thumbnail, and an equalizer that animates for the current item. The
 * equalizer is started, resumed, paused or settled by writing its fields and calling its methods
 * directly. Its animator sets are created on first use and reused afterwards. Overflow taps and
 * row taps both go through ItemClickListener, with mode 0 and mode 1, so the adapter callback can
 * tell them apart. Long presses go to AudioLongClickListener.
 */
package com.example.savefromNew.player.playlist.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.common.utils.getArtistName
import com.example.savefromNew.common.utils.isAudioExtension
import com.example.savefromNew.common.utils.setBackgroundColorRes
import com.example.savefromNew.databinding.ItemFilesLinearBinding
import com.example.savefromNew.files.children.audio.adapter.AudioLongClickListener
import java.io.File
import java.util.Random
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class PlaylistItemViewHolder(parent: ViewGroup) : BindingRecyclerHolder<PlayListViewObject>(parent) {

    private val binding by ViewBindingProperty(ItemFilesLinearBinding::inflate)

    override fun bind(item: PlayListViewObject) {
        binding.root.setBackgroundColorRes(R.color.background_primary)

        binding.tvTitle.text = item.name

        binding.tvDescription.apply {
            // A duration of 0 shows the file size instead. Otherwise milliseconds are turned into
            // seconds, so 125000 shows as 02:05.
            if (item.duration == 0L) text = Formatter.formatFileSize(context, item.size)
            else text = DateUtils.formatElapsedTime(item.duration / 1000)
        }

        binding.tvArtist.apply {
            // The artist is looked up for every item but shown only for audio extensions.
            this.visibility = if (item.extension.isAudioExtension()) View.VISIBLE else View.GONE
            text = File(item.path).getArtistName(context)

        }

        // The equalizer's library state is driven directly through its fields
        binding.equalizer.apply {
            // Only the current item shows the equalizer, while stateIsPlaying decides whether it
            // moves or settles.
            visibility = if (item.currentlyPlaying) View.VISIBLE else View.GONE
            if (item.stateIsPlaying) {
                e = true
                // When b() is true, no animator set is touched here. The runnable n is started on
                // a new thread only if m is set.
                if (b()) {
                    if (m) {
                        Thread(n).start()
                    }
                } else {
                    val playSet = c
                    // On first play, one ObjectAnimator is made per element of a. Each steps
                    // scaleY through 30 random values in [0, 1) and reverses forever. They are
                    // collected in b and run together as c, with duration h.
                    if (playSet == null) {
                        for (i in a.indices) {
                            val random = Random()
                            val values = FloatArray(30) { random.nextFloat() }
                            val animation = ObjectAnimator.ofFloat(a[i], "scaleY", *values)
                            animation.repeatCount = ValueAnimator.INFINITE
                            animation.repeatMode = ValueAnimator.REVERSE
                            b.add(animation)
                        }
                        c = AnimatorSet()
                        c.playTogether(b)
                        c.duration = h.toLong()
                        c.interpolator = LinearInterpolator()
                        c.start()
                    } else if (playSet.isPaused) {
                        c.resume()
                    }
                }
            } else {
                e = false
                // Stopping mirrors playing: when b() is true the sets are skipped, and c() then
                // a() are called only if m is set.
                if (!b()) {
                    val playSet = c
                    // c is paused only when it is running and started, which keeps the paused
                    // state for the resume path above.
                    if (playSet != null && playSet.isRunning && c.isStarted) {
                        c.pause()
                    }
                    val stopSet = d
                    // Every element of a is animated to scaleY 0.1 over 200 ms. The set d is built
                    // once, and later stops restart it only when it has not been started.
                    if (stopSet == null) {
                        b.clear()
                        for (i in a.indices) {
                            b.add(ObjectAnimator.ofFloat(a[i], "scaleY", 0.1f))
                        }
                        d = AnimatorSet()
                        d.playTogether(b)
                        d.duration = 200
                        d.start()
                    } else if (!stopSet.isStarted) {
                        d.start()
                    }
                } else if (m) {
                    c()
                    a()
                }
            }
        }
        // This crops to center and then rounds the corners by app_corner_radius_xs with no margin.
        // MultiTransformation applies the two in this order.
        val glideOption = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(
                context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs), 0
            )
        )

        // The placeholder is transparent for the current audio row, the audio icon for other audio
        // rows, and the video icon for everything else.
        val placeHolder = if (item.extension.isAudioExtension() && item.currentlyPlaying) {
            android.R.color.transparent
        } else {
            if (item.extension.isAudioExtension())
                R.drawable.ic_files_type_audio
            else
                R.drawable.ic_files_type_video
        }

        binding.ivThumbnail.let {
            // Glide loads directly from the file path, and the placeholder shows until a frame is
            // ready.
            Glide.with(it.context)
                .load(item.path)
                .placeholder(placeHolder)
                .apply(RequestOptions.bitmapTransform(glideOption))
                .into(it)
        }

        binding.ivOverflow.apply {
            setImageResource(R.drawable.ic_overflow)
            // Mode 0 makes the callback receive action_show_menu true together with this row's
            // position.
            setOnClickListener(ItemClickListener(this@PlaylistItemViewHolder, item, 0))
        }

        getHolder().itemView.apply {
            // A row tap uses mode 1, so the callback receives action_show_menu false. The long
            // press passes 7 to AudioLongClickListener.
            setOnClickListener(ItemClickListener(this@PlaylistItemViewHolder, item, 1))
            setOnLongClickListener(
                AudioLongClickListener(this@PlaylistItemViewHolder, item, 7)
            )
        }
    }

}
