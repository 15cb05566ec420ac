/*
 * Search screen fragment acting as the Moxy view for SearchPresenter. It forwards typed queries,
 * toolbar actions and fragment results to the presenter, and it renders what the presenter pushes
 * back: result lists, loading and empty states, toolbar icons, dialogs and viewers. onViewCreated
 * creates the single adapter and wires up the list, the result listeners and the toolbar.
 * initSearch starts the debounced text flow, and result lists reuse that adapter while only
 * swapping the RecyclerView's layout manager. Both the back navigation and showing a chosen file
 * pop this fragment off the parent back stack.
 */
package com.example.savefromNew.files.search

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.common.BaseBackHandlingFragment
import com.example.savefromNew.common.utils.hideKeyboard
import com.example.savefromNew.common.utils.listenForResults
import com.example.savefromNew.common.utils.sendEmptyResult
import com.example.savefromNew.common.utils.sendResult
import com.example.savefromNew.files.children.images.imageviewer.ImageViewerActivity
import com.example.savefromNew.files.dialogs.sort.SortDialogFragment
import com.example.savefromNew.files.search.adapter.SearchGridViewObject
import com.example.savefromNew.files.search.adapter.SearchLinearViewObject
import com.example.savefromNew.files.search.adapter.SearchAdapter
import com.example.savefromNew.files.search.menu.SearchMenuDialog
import com.example.savefromNew.pdf.PdfViewerActivity
import com.example.savefromNew.player.MediaPlayerHelper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.sample
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class SearchFragment : SearchView, BaseBackHandlingFragment(R.layout.fragment_files_search) {

    /**
     * Resolved through FragmentBindingFactory, so it may be touched only while the fragment's view
     * exists.
     */
    private val binding by viewBinding(FragmentBindingFactory())

    /**
     * Resolved from Koin with PresenterFactory(this) as its parameters, inside Moxy's presenter
     * delegate.
     */
    private val presenter by moxyPresenter {
        get<SearchPresenter>(null, PresenterFactory(this))
    }

    /**
     * Null until onViewCreated; view-state calls made before then go through ?. and do nothing.
     */
    private var adapter: SearchAdapter? = null

    override fun initSearch() {
        val searchField = binding.etSearch
        searchField.requestFocus()

        searchField.onFocusChangeListener = SearchFocusListener.focusListener

        // Emits the current text first, then every change of the search field
        callbackFlow<CharSequence?> {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Every edit hides the notice and shows the loading row, which also empties
                    // the adapter, well before the sampled search runs.
                    setEmptyState(false)
                    setLoading(true)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    trySend(s)
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            searchField.addTextChangedListener(watcher)
            // The watcher is removed when collection is cancelled, which happens when the view
            // lifecycle scope ends.
            awaitClose { searchField.removeTextChangedListener(watcher) }
        }
            .onStart { emit(searchField.text) }
            .sample(1000L)
            .onEach {
                presenter.search(it.toString())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onImageClick(uri: String) {
        context?.let {
            // The viewer receives a one-element list and starts at index 0.
            startActivity(ImageViewerActivity.createIntent(it, listOf(uri), 0, true))
        }
    }

    override fun showLinearResults(list: List<SearchLinearViewObject>) {
        val recyclerView: RecyclerView = binding.rvSearch
        recyclerView.layoutManager = context?.let { LinearLayoutManager(it) }
        adapter?.apply {
            setItems(list)
            notifyDataSetChanged()
        }
    }

    override fun openFile(uri: Uri, type: String) {
        val openIntent = Intent(Intent.ACTION_VIEW, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(uri, "$type/*")
        startActivity(openIntent)
    }

    override fun setEmptyState(flag: Boolean) {
        binding.tvNotice.isVisible = flag
    }

    override fun showFile(path: String) {
        val requestKey = "request_key_files_open_all_files"
        // Both results are sent before the pop, so the file list can open all files and then show
        // the chosen path.
        sendEmptyResult(requestKey)

        val initiatorRequestKey = "request_key_show_file_all_files"
        val bundle = bundleOf("result_key_search_show_file" to path)
        sendResult(initiatorRequestKey, bundle)

        parentFragmentManager.popBackStack()
    }

    override fun onPdfClick(path: String, name: String) {
        val intent = Intent(activity, PdfViewerActivity::class.java)
            .putExtra("file_path", path)
        startActivity(intent)
    }

    override fun setLoading(flag: Boolean) {
        binding.llSearching.isVisible = flag

        if (flag) {
            adapter?.setItems(listOf())
        }
    }

    override fun showGridResults(list: List<SearchGridViewObject>) {
        val recyclerView: RecyclerView = binding.rvSearch
        // A span count of 1 lays the grid items out in a single column.
        recyclerView.layoutManager = GridLayoutManager(context, 1)
        adapter?.apply {
            setItems(list)
            notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SearchAdapter(
            ItemClickHandler(presenter)
        )

        binding.rvSearch.apply {
            // The qualified name is needed because inside apply a bare "adapter" would refer to
            // the RecyclerView's own property.
            adapter = this@SearchFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }

        // Results under the three search request keys are routed to presenter.onFragmentResult.
        listenForResults {
            putTrueFor("request_key_search_sort")
            putTrueFor("request_key_search_file_deleted")
            putTrueFor("request_key_search_show_file")

            resultCallback = presenter::onFragmentResult
        }

        binding.toolbar.apply {
            setOnMenuItemClickListener { menuItem ->
                presenter.onMenuItemClick(menuItem.itemId)
                // Returning true marks the menu click as handled.
                true
            }
            setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun repeatSearch() {
        presenter.search(binding.etSearch.text.toString())
    }

    override fun showBottomDialog(path: String) {
        SearchMenuDialog().apply {
            Bundle().apply {
                // Inside this apply "this" is the Bundle, so the bundle holding the path becomes
                // the dialog's arguments.
                putString("argument_item_path", path)
                arguments = this
            }

        }.show(childFragmentManager, null)
    }

    companion object {}

    override fun interceptBackPress(): Boolean {
        // The fragment pops itself and returns true for the back press.
        parentFragmentManager.popBackStack()
        return true
    }

    override fun sendResultOnSearch(requestKey: String) {
        sendEmptyResult(requestKey)
    }

    override fun onMediaClick(position: Int, name: String) {
        // Only the position reaches the player helper, and the name is unused.
        MediaPlayerHelper.openPlayerById(this, position)
    }

    override fun changeToolbarLayoutIcon(drawable: Drawable) {
        binding.toolbar.menu.findItem(R.id.action_display_type).icon = drawable
    }

    override fun showSortDialog() {
        SortDialogFragment().show(childFragmentManager, null)
    }

    /**
     * The safe call skips hiding when the view is already gone.
     */
    override fun hideKeyboard() {
        view?.hideKeyboard()
    }

    override fun changeToolbarSortIcon(drawable: Drawable) {
        binding.toolbar.menu.findItem(R.id.action_sort).icon = drawable
    }
}
