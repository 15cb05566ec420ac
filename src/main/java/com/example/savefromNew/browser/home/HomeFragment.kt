/*
 * Hosts the home screen: onViewCreated wires the URL field, icons and buttons to the presenter,
 * and the HomeView methods let the presenter drive visibility, dialogs and child screens. Browser,
 * settings and tutorial screens are pushed into child_fragment_container with tags and back stack
 * entries, and the close methods and interceptBackPress pop them from that child back stack.
 * Dialogs go to the parent fragment manager instead. The binding is only usable while the
 * fragment's view exists, and the ads provider is resolved lazily on the first banner load.
 */
package com.example.savefromNew.browser.home

import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit

import by.kirich1409.viewbindingdelegate.viewBinding

import com.example.savefromNew.R
import com.example.savefromNew.browser.browser.BrowserFragment
import com.example.savefromNew.browser.browser.UrlEditorActionListener
import com.example.savefromNew.browser.settings.SettingsFragment
import com.example.savefromNew.browser.tutorial.TutorialFragment
import com.example.savefromNew.common.BaseBackHandlingFragment
import com.example.savefromNew.common.utils.listenForResults
import com.example.savefromNew.databinding.FragmentHomeBinding
import com.example.savefromNew.subscription.SubscriptionPricesDialog
import com.galvivik.ads.AdsProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import moxy.ktx.moxyPresenter

class HomeFragment :
    BaseBackHandlingFragment(R.layout.fragment_home),
    HomeView {
    /**
     * Moxy invokes the lambda to create the presenter; the provider resolves it from Koin with the
     * fragment's arguments, or an empty Bundle when there are none.
     */
    internal val presenter by moxyPresenter { HomePresenterProvider(this).invoke() }
    private val binding by viewBinding(FragmentHomeBindingFactory())
    /**
     * Resolved from Koin on first access, in loadBanner; SYNCHRONIZED makes concurrent first
     * accesses resolve it only once.
     */
    private val adsManager: AdsProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AdsServiceProvider(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets up result listening for three request keys, each registered through putFalseFor,
        // with a handler built around the presenter.
        listenForResults {
            putFalseFor("request_key_home_activate_subscription")
            putFalseFor("request_key_browser_bottom_navigation_changed")
            putFalseFor("request_key_home_bottom_navigation_click_browser")

            resultCallback = HomeFragmentResultHandler(presenter)
        }

        with(binding) {
            // Pasted text goes straight to preCheckUrl, without waiting for an editor action.
            etUrl.setPasteListener { presenter.preCheckUrl(it) }
            etUrl.setOnEditorActionListener(UrlEditorActionListener(this@HomeFragment, 1))
            ivYoutube.setupRoundIcon()
            ivFacebook.setupRoundIcon()
            ivInstagram.setupRoundIcon()
            ivVimeo.setupRoundIcon()
            ivTwitter.setupRoundIcon()
            // Each control gets its own numeric code for HomeIconClickListener; the five round
            // icons share code 4, set in setupRoundIcon.
            ivSettings.setOnClickListener(HomeIconClickListener(0, this@HomeFragment))
            tvTutorial.setOnClickListener(HomeIconClickListener(1, this@HomeFragment))
            tvProVersion.setOnClickListener(HomeIconClickListener(2, this@HomeFragment))
            clGiftBanner.setOnClickListener(HomeIconClickListener(3, this@HomeFragment))
        }
    }

    /**
     * Returning true consumes the back press. A hidden home screen never consumes it, and a
     * visible one pops one child entry per press, so two pushed screens need two presses to clear.
     */
    override fun interceptBackPress(): Boolean {
        return if (isHidden) {
            false
        } else {
            val fragmentsCount = childFragmentManager.backStackEntryCount
            if (fragmentsCount > 0) {
                childFragmentManager.popBackStackImmediate()
                true
            } else {
                false
            }
        }
    }

    override fun closeTutorial() {
        // Pops the top child entry only when a fragment tagged tutorial_tag exists; with none,
        // nothing happens.
        if (childFragmentManager.findFragmentByTag("tutorial_tag") != null) {
            childFragmentManager.popBackStackImmediate()
        }
    }

    override fun hideKeyboard() {
        // view is null after onDestroyView and the insets controller can be null, so either case
        // skips hiding the IME.
        view?.let { ViewCompat.getWindowInsetsController(it)?.hide(WindowInsetsCompat.Type.ime()) }
    }

    override fun closeBrowser() {
        if (childFragmentManager.findFragmentByTag("browser_tag") != null) {
            childFragmentManager.popBackStackImmediate()
        }
    }

    override fun showClipboardDialog(url: String) {
        // A detached fragment has no context, so no dialog is shown.
        context?.let {
            val alertDialog = MaterialAlertDialogBuilder(it)
                .setTitle(R.string.clipboard_dialog_title)
                .setView(R.layout.dialog_home_clipboard)
                .setPositiveButton(R.string.clipboard_dialog_paste,
                    OpenUrlDialogClickListener(this, url)
                )
                .setNegativeButton(R.string.clipboard_dialog_cancel, null)
                .show()

            // The custom layout is inflated when the dialog is shown, so tv_url can only be filled
            // after show().
            alertDialog.findViewById<TextView>(R.id.tv_url)
                ?.text = url
        }
    }

    override fun showUrl(path: String) {
        val fragment = BrowserFragment()
        fragment.arguments = bundleOf("argument_url" to path)
        // replace swaps out whatever the container holds and addToBackStack lets a back press
        // restore it; slide_in serves for enter and exit, slide_out for pop enter, and pop exit
        // has no animation.
        childFragmentManager.commit {
            setCustomAnimations(R.anim.slide_in, R.anim.slide_in, R.anim.slide_out, 0)
            replace(R.id.child_fragment_container, fragment, "browser_tag")
            addToBackStack(null)
        }
    }

    override fun showSettingsDialog() {
        // Pushes settings under settings_tag with no animations. closeSettings pops it by that tag.
        childFragmentManager.commit {
            replace(R.id.child_fragment_container, SettingsFragment(), "settings_tag")
            addToBackStack(null)
        }
    }

    override fun setGiftBannerVisibility(isVisible: Boolean) {
        binding.clGiftBanner.isVisible = isVisible
    }

    override fun setProVersionButtonVisibility(isVisible: Boolean) {
        binding.tvProVersion.isVisible = isVisible
    }

    override fun hideSocialNetworksIcons() {
        binding.groupSocialNetworksIcons.isVisible = false
    }

    override fun closeSettings() {
        val settingsFragment = childFragmentManager
            .findFragmentByTag("settings_tag")
        if (settingsFragment != null) {
            childFragmentManager.popBackStackImmediate()
        }
    }

    override fun showTutorial() {
        childFragmentManager.commit {
            setCustomAnimations(R.anim.slide_in, R.anim.slide_in, R.anim.slide_out, 0)
            replace(R.id.child_fragment_container, TutorialFragment(), "tutorial_tag")
            addToBackStack(null)
        }
    }

    override fun showFragment(dialog: DialogFragment) {
        // Dialogs use the parent fragment manager, so they stay out of the child back stack that
        // interceptBackPress pops.
        dialog.show(parentFragmentManager, null)
    }

    override fun closeSupport() {
        if (childFragmentManager.findFragmentByTag("support_tag")
            != null
        ) {
            childFragmentManager.popBackStackImmediate()
        }
    }

    override fun showSubscriptionDialog(redirectFrom: String, isUpdate: Boolean) {
        SubscriptionPricesDialog
            .newInstance(redirectFrom, isUpdate)
            .show(parentFragmentManager, null)
    }

    override fun hideTutorial() {
        binding.tvTutorial.visibility = View.GONE
    }

    override fun loadBanner() {
        // Without an attached activity the banner load is skipped.
        adsManager.showIronSourceBanner(activity ?: return, binding.flBanner)
    }

    override fun updateProVersionButton(text: String, isActive: Boolean) {
        binding.tvProVersion.apply {
            this.text = text
            // setOnClickListener in onViewCreated made this view clickable, so setting isClickable
            // to false afterwards stops taps from reaching the listener until an active update
            // restores it.
            isClickable = isActive
        }
    }

    override fun setBannerVisibility(isVisible: Boolean) {
        binding.flBanner.isVisible = isVisible
    }

    override fun setYoutubeButtonVisibility(isVisible: Boolean) {
        binding.clYoutube.isVisible = isVisible
    }

    override fun clearEditText() {
        binding.etUrl.setText("")
    }

    /**
     * Clips the icon to an oval sized from its current width and height, so a 48 by 48 view shows
     * as a circle and a non-square one as an ellipse.
     */
    private fun ImageView.setupRoundIcon() {
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        setOnClickListener(HomeIconClickListener(4, this@HomeFragment))
    }
}
