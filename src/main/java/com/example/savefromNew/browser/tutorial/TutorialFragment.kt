/*
 * Shows the tutorial screen: a web page with a URL field, a floating button and two tooltips,
 * driven by a presenter that Koin builds and Moxy keeps under a fixed tag. The presenter sends a
 * URL to showUrl, which fills the field and loads the page. When loading finishes, the button is
 * enabled unless the second tooltip is already showing. A button tap starts the sample copy, after
 * which the presenter disables the button and swaps in the second tooltip.
 */
package com.example.savefromNew.browser.tutorial

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentTutorialBinding
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate
import org.koin.android.ext.android.getKoin

class TutorialFragment :
    MvpAppCompatFragment(R.layout.fragment_tutorial),
    TutorialView {

    /**
     * The factory runs only when Moxy holds no presenter under this tag, so a recreated fragment
     * gets the existing presenter back.
     */
    private val presenterDelegate =
        MoxyKtxDelegate(
            mvpDelegate,
            TutorialPresenter::class.java.name + ".presenter",
        ) {

            getKoin().get<TutorialPresenter>()
        }

    internal val presenter by presenterDelegate

    private val bindingDelegate =
        viewBinding<TutorialFragment, FragmentTutorialBinding>(FragmentTutorialBinding::bind)

    private val binding by bindingDelegate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.ivBack.setOnClickListener(
            TutorialClickListener(
                this,
                index = 0
            )
        )

        binding.fab.setOnClickListener(
            TutorialClickListener(
                this,
                index = 1
           )
        )
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient()  {
            override fun onPageFinished(view: WebView, url: String) {

                super.onPageFinished(view, url)
                val progress = view.progress
                // onPageFinished can fire before the page reports full progress, so both checks
                // are needed. Checking rlSecondTooltip keeps the button disabled after the copy
                // has finished, even if a page finishes loading later.
                if (progress == 100 && !binding.rlSecondTooltip.isVisible) {
                    presenter.viewState.setControlsEnabled(true)
                }
            }
        }
    }

    override fun showUrl(
        url: String,
    ) {
        binding.etUrl.setText(url)
        binding.webView.loadUrl(url)
    }

    override fun showSecondTooltip() {
        binding.fab.isGone = true
        binding.rlSecondTooltip.isVisible = true
    }

    override fun setControlsEnabled(
        enabled: Boolean,
    ) {
        val colorRes =
            when (enabled) {
                true -> R.color.primary
                else -> R.color.controls_disabled
            }
        binding.fab.backgroundTintList = ContextCompat.getColorStateList(binding.fab.context, colorRes)
        binding.fab.isClickable = enabled
        // The first tooltip is visible only while the button is usable.
        binding.rlFirstTooltip.isVisible = enabled
    }

    override fun goBack() {
        // activity is null when the fragment is detached, and then the call does nothing.
        activity?.onBackPressed()

    }
}
