package com.example.savefromNew.player.playlist

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.ClickDispatcher
import com.example.savefromNew.common.utils.FragmentResultUtils
import com.example.savefromNew.databinding.FragmentPlayListBinding
import com.example.savefromNew.files.common.BaseFilesFragment
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.player.menu.PlayerMenuDialogFragment
import com.example.savefromNew.player.playlist.adapter.PlayListViewObject
import com.example.savefromNew.player.playlist.adapter.PlaylistAdapter
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.ktx.moxyPresenter

class PlayListFragment() : BaseFilesFragment(R.layout.fragment_play_list), PlayListView {
    private var adapter: PlaylistAdapter? =null


    private val binding by viewBinding(FragmentPlayListBinding::bind)
    private val presenter by moxyPresenter {
        com.google.android.exoplayer2.ui.j.v(this)
            .a(PlayListPresenter::class, null, PresenterProvider(this)) as PlayListPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? MainActivity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val bottomSheetBehavior = BottomSheetBehavior.x(binding.clBehaviorRoot)
        bottomSheetBehavior.s(object : BottomSheetBehavior.c() {
            override fun b(bottomSheet: View) {
            }

            // Collapsing counts as dismissal: both results are cleared and the sheet closes.
            override fun c(bottomSheet: View, newState: Int) {
                if(newState == BottomSheetBehavior.STATE_COLLAPSED)
                    presenter.dismissView()
            }
        })
        bottomSheetBehavior.E(BottomSheetBehavior.STATE_EXPANDED)
        // A missing position reads as 0. Either branch ends by reloading the list, so the current
        // and playing flags are rebuilt after every click.
        adapter = PlaylistAdapter(itemClicked = {item,bundle->
            val itemPosition = bundle.getInt("item_position",0)
            if (bundle.getBoolean("action_show_menu",false))
                presenter.viewState.showItemMenu(
                    (item as PlayListViewObject).path,
                    itemPosition,
                    itemPosition==presenter.exoPlayer.W()
                )
            else {
                // A position the player rejects falls back to i0() instead of failing the click.
                try{
                    presenter.exoPlayer.J(itemPosition)
                } catch (e:IllegalSeekPositionException){
                    presenter.exoPlayer.i0()
                }
                // f() runs only when the player reports it is not playing; g() runs either way.
                if (!presenter.exoPlayer.isPlaying)
                    presenter.exoPlayer.f()
                presenter.exoPlayer.g()
            }
            presenter.loadAndDisplayPlayList()
        }).also { binding.rvPlayList.apply {
            adapter = it
            layoutManager = LinearLayoutManager(context)
        }}


        // Both keys go to FragmentResultHandler; the next-track key goes through
        // dontClearListenerOnKeys, the removal key through addListenerOnKeys.
        FragmentResultUtils.fragmentListener(this){
            dontClearListenerOnKeys("request_key_display_next_track")
            addListenerOnKeys("request_key_remove_track_from_queue")
            onResult = FragmentResultHandler(presenter)
        }
        binding.ivClose.setOnClickListener(ClickDispatcher(this, 12))
    }

    override fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if(loading) View.VISIBLE else View.GONE
    }

    override fun showPlayList(playList: List<Any>,currentPlayPosition:Int) {
        // With no adapter yet, the rows are skipped but the scroll still runs.
        adapter?.run {
            setItems(playList)
            notifyDataSetChanged()
        }
        binding.rvPlayList.scrollToPosition(currentPlayPosition)
    }

    override fun setNextTrackName(nextTrackName: String) {
        binding.tvNextTrackTitle.text = nextTrackName
    }

    override fun clearFragmentResult(resultKey: String) {
        FragmentResultUtils.sendEmptyResult(this,resultKey)
    }

    override fun closeSheet() {
        parentFragmentManager.U()
    }

    /**
     * Shown on the child manager, so the menu belongs to this fragment rather than its parent.
     */
    override fun showItemMenu(path: String, position: Int, isCurrent: Boolean) {
        PlayerMenuDialogFragment.newInstance(path,position,true,isCurrent).show(childFragmentManager,null)
    }
}
