/*
 * Shows the player's queue in a bottom sheet that opens expanded, and locks the activity to
 * portrait while the sheet is open. A click in PlaylistAdapter either opens the item menu, or
 * seeks the shared ExoPlayer to that item and plays it, and then asks the presenter to reload the
 * list. The presenter comes from Koin and is kept by Moxy. It sends loading state, the list, the
 * next-track title, results and closing back through the PlayListView methods below. Fragment
 * results go to FragmentResultHandler.
 */
package com.example.savefromNew.player.playlist

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.ClickDispatcher
import com.example.savefromNew.common.utils.listenForResults
import com.example.savefromNew.common.utils.sendEmptyResult
import com.example.savefromNew.databinding.FragmentPlayListBinding
import com.example.savefromNew.files.common.BaseFilesFragment
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.player.menu.PlayerMenuDialogFragment
import com.example.savefromNew.player.playlist.adapter.PlayListViewObject
import com.example.savefromNew.player.playlist.adapter.PlaylistAdapter
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin

class PlayListFragment() : BaseFilesFragment(R.layout.fragment_play_list), PlayListView {
    /**
     * Created in onViewCreated. Until then showPlayList updates nothing and only scrolls.
     */
    private var adapter: PlaylistAdapter? =null


    private val binding by viewBinding(FragmentPlayListBinding::bind)
    /**
     * Koin builds it with this fragment as its parameter, and Moxy keeps it across view
     * recreation.
     */
    val presenter by moxyPresenter {
        getKoin().get<PlayListPresenter>(parameters = PresenterProvider(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? MainActivity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.clBehaviorRoot)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            // Collapsing counts as dismissal: both results are sent and the sheet closes.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if(newState == BottomSheetBehavior.STATE_COLLAPSED)
                    presenter.dismissView()
            }
        })
        // The sheet starts fully open, so only a later drag down to collapsed triggers dismissal.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The bundle carries the tapped position, which defaults to 0, and a flag for the menu
        // action. The list is reloaded after either branch so the playing marks are refreshed.
        adapter = PlaylistAdapter(bindCallback = {item,bundle->
            val itemPosition = bundle.getInt("item_position",0)
            if (bundle.getBoolean("action_show_menu",false))
                presenter.viewState.showItemMenu(
                    (item as PlayListViewObject).path,
                    itemPosition,
                    itemPosition==presenter.exoPlayer.currentMediaItemIndex
                )
            else {
                // A position the player rejects falls back to the default position instead of failing the click.
                try{
                    presenter.exoPlayer.seekToDefaultPosition(itemPosition)
                } catch (e:IllegalSeekPositionException){
                    presenter.exoPlayer.seekToDefaultPosition()
                }
                // prepare() runs only when the player reports it is not playing; play() runs either way.
                if (!presenter.exoPlayer.isPlaying)
                    presenter.exoPlayer.prepare()
                presenter.exoPlayer.play()
            }
            presenter.loadAndDisplayPlayList()
        }).also { binding.rvPlayList.apply {
            // Inside apply, the bare name means the RecyclerView's adapter property, not the
            // fragment's field.
            adapter = it
            layoutManager = LinearLayoutManager(context)
        }}


        // Both keys go to FragmentResultHandler; the next-track key comes through
        // the parent's manager, the removal key through this fragment's own child manager.
        listenForResults {
            putFalseFor("request_key_display_next_track")
            putTrueFor("request_key_remove_track_from_queue")
            resultCallback = FragmentResultHandler(presenter)
        }
        binding.ivClose.setOnClickListener(ClickDispatcher(this, 12))
    }

    override fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if(loading) View.VISIBLE else View.GONE
    }

    override fun showPlayList(playList: List<Any>,currentPlayPosition:Int) {
        adapter?.run {
            setItems(playList)
            // The whole list is redrawn after each load rather than diffed.
            notifyDataSetChanged()
        }
        // Scrolls to the player's current index, which the presenter passes in.
        binding.rvPlayList.scrollToPosition(currentPlayPosition)
    }

    override fun setNextTrackName(nextTrackName: String) {
        binding.tvNextTrackTitle.text = nextTrackName
    }

    override fun sendParentFragmentResult(resultKey: String) {
        sendEmptyResult(resultKey)
    }

    override fun closeSheet() {
        // Removes the sheet by popping the parent manager's back stack; dismissView sends its two
        // results before calling this.
        parentFragmentManager.popBackStack()
    }

    override fun showItemMenu(path: String, position: Int, isCurrent: Boolean) {
        // Shown on the child manager; every call from here passes true as the third argument.
        PlayerMenuDialogFragment.newInstance(path,position,true,isCurrent).show(childFragmentManager,null)
    }
}
