/*
 * Builds FragmentHomeBinding from a fragment's already inflated view instead of inflating a layout
 * itself. invoke looks up 26 views by ID under the fragment's root, then checks them one by one in
 * a fixed order through nested null checks. Only when every lookup is non-null does it construct
 * the binding from the root and the views its constructor takes. Otherwise the first missing view,
 * in that same order, is reported by its resource name in a NullPointerException. It has to run
 * after the fragment's view exists, which is when HomeFragment's viewBinding delegate calls it.
 */
package com.example.savefromNew.browser.home

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings

import com.example.savefromNew.R
import com.example.savefromNew.common.ui.MonitoringEditText
import com.example.savefromNew.databinding.FragmentHomeBinding

/**
 * A function type, so an instance can be handed straight to the viewBinding delegate, which calls
 * it with the fragment when the binding is first needed while the view is alive.
 */
class FragmentHomeBindingFactory : (Fragment) -> FragmentHomeBinding {
    override fun invoke(fragment: Fragment): FragmentHomeBinding {
        // requireView throws IllegalStateException when the fragment has no view yet or its view
        // was destroyed, so invoke is only valid between onCreateView and onDestroyView.
        val root = fragment.requireView()
        // ViewBindings.findChildViewById searches the descendants of root, not root itself, and
        // returns null when no view has the ID, so each lookup below turns a missing view into
        // null rather than an exception. child_fragment_container is where HomeFragment swaps in
        // the browser, settings and tutorial fragments.
        val specIdBinding = ViewBindings.findChildViewById<FragmentContainerView>(
            root,
            R.id.child_fragment_container
        )
        // cl_gift_banner is shown or hidden by setGiftBannerVisibility and gets click code 3 in
        // HomeFragment.
        val specIdBinding1 = ViewBindings.findChildViewById<ConstraintLayout>(
            root,
            R.id.cl_gift_banner
        )
        val specIdBinding2 = ViewBindings.findChildViewById<ConstraintLayout>(
            root,
            R.id.cl_youtube
        )
        // et_url must be a MonitoringEditText, because HomeFragment calls its setPasteListener.
        val specIdBinding3 = ViewBindings.findChildViewById<MonitoringEditText>(
            root,
            R.id.et_url
        )
        // fl_banner is the container HomeFragment hands to the ads provider when loading a banner,
        // and the view setBannerVisibility toggles.
        val specIdBinding4 = ViewBindings.findChildViewById<FrameLayout>(
            root,
            R.id.fl_banner
        )
        // group_social_networks_icons is a ConstraintLayout Group, so hiding it in
        // hideSocialNetworksIcons hides every view it references.
        val specIdBinding5 = ViewBindings.findChildViewById<Group>(
            root,
            R.id.group_social_networks_icons
        )
        // iv_facebook, iv_instagram, iv_twitter, iv_vimeo and iv_youtube are each clipped to an
        // oval and given click code 4 in HomeFragment.
        val specIdBinding6 = ViewBindings.findChildViewById<ImageView>(
            root,
            R.id.iv_facebook
        )
        val specIdBinding7 = ViewBindings.findChildViewById<ImageView>(
            root,
            R.id.iv_gift
        )
        val specIdBinding8 = ViewBindings.findChildViewById<ImageView>(
            root,
            R.id.iv_instagram
        )
        // iv_settings gets click code 0 and keeps its normal rectangular outline.
        val specIdBinding9 = ViewBindings.findChildViewById<ImageView>(
            root,
            R.id.iv_settings
        )
        val specIdBinding10 = ViewBindings.findChildViewById<ImageView>(
            root,
            R.id.iv_twitter
        )
        val specIdBinding11 = ViewBindings.findChildViewById<ImageView>(
            root,
            R.id.iv_vimeo
        )
        val specIdBinding12 = ViewBindings.findChildViewById<ImageView>(
            root,
            R.id.iv_youtube
        )
        val specIdBinding13 = ViewBindings.findChildViewById<LinearLayout>(
            root,
            R.id.ll_banner_container
        )
        val specIdBinding14 = ViewBindings.findChildViewById<TextView>(
            root,
            R.id.tv_gift_description
        )
        val specIdBinding15 = ViewBindings.findChildViewById<TextView>(
            root,
            R.id.tv_gift_get
        )
        val specIdBinding16 = ViewBindings.findChildViewById<TextView>(
            root,
            R.id.tv_home_facebook
        )
        val specIdBinding17 = ViewBindings.findChildViewById<TextView>(
            root,
            R.id.tv_home_instagram
        )
        val specIdBinding18 = ViewBindings.findChildViewById<TextView>(
            root,
            R.id.tv_home_search_title
        )
        val specIdBinding19 = ViewBindings.findChildViewById<TextView>(
            root,
            R.id.tv_home_title_first
        )
        val specIdBinding20 = ViewBindings.findChildViewById<TextView>(
            root,
            R.id.tv_home_title_second
        )
        val specIdBinding21 = ViewBindings.findChildViewById<TextView>(
            root,
            R.id.tv_home_twitter
        )
        val specIdBinding22 = ViewBindings.findChildViewById<TextView>(
            root,
            R.id.tv_home_vimeo
        )
        val specIdBinding23 = ViewBindings.findChildViewById<TextView>(
            root,
            R.id.tv_home_youtube
        )
        // tv_pro_version has its text and clickability set by updateProVersionButton and its
        // visibility by setProVersionButtonVisibility.
        val specIdBinding24 = ViewBindings.findChildViewById<TextView>(
            root,
            R.id.tv_pro_version
        )
        // tv_tutorial is the last lookup, which is why it is the fallback ID in the missing-view
        // message below.
        val specIdBinding25 = ViewBindings.findChildViewById<TextView>(
            root,
            R.id.tv_tutorial
        )
        // The nesting checks the lookups in declaration order, and Kotlin smart casts each checked
        // value to non-null inside its block, which lets the constructor take non-null view types.
        // If any single check fails, control falls out of every block to the error path.
        if (specIdBinding != null) {
            if (specIdBinding1 != null) {
                if (specIdBinding2 != null) {
                    if (specIdBinding3 != null) {
                        if (specIdBinding4 != null) {
                            if (specIdBinding5 != null) {
                                if (specIdBinding6 != null) {
                                    if (specIdBinding7 != null) {
                                        if (specIdBinding8 != null) {
                                            if (specIdBinding9 != null) {
                                                if (specIdBinding10 != null) {
                                                    if (specIdBinding11 != null) {
                                                        if (specIdBinding12 != null) {
                                                            if (specIdBinding13 != null) {
                                                                if (specIdBinding14 != null) {
                                                                    if (specIdBinding15 != null) {
                                                                        if (specIdBinding16 != null) {
                                                                            if (specIdBinding17 != null) {
                                                                                if (specIdBinding18 != null) {
                                                                                    if (specIdBinding19 != null) {
                                                                                        if (specIdBinding20 != null) {
                                                                                            if (specIdBinding21 != null) {
                                                                                                if (specIdBinding22 != null) {
                                                                                                    if (specIdBinding23 != null) {
                                                                                                        if (specIdBinding24 != null) {
                                                                                                            if (specIdBinding25 != null) {
                                                                                                                // root is cast to ConstraintLayout, so a layout
                                                                                                                // whose top view has another type throws
                                                                                                                // ClassCastException here even when every child is
                                                                                                                // present. Arguments must follow the constructor's
                                                                                                                // parameter order exactly, since several share a
                                                                                                                // type and a swap would still compile.
                                                                                                                return FragmentHomeBinding(
                                                                                                                    root as ConstraintLayout,
                                                                                                                    specIdBinding1,
                                                                                                                    specIdBinding2,
                                                                                                                    specIdBinding3,
                                                                                                                    specIdBinding4,
                                                                                                                    specIdBinding5,
                                                                                                                    specIdBinding6,
                                                                                                                    specIdBinding8,
                                                                                                                    specIdBinding9,
                                                                                                                    specIdBinding10,
                                                                                                                    specIdBinding11,
                                                                                                                    specIdBinding12,
                                                                                                                    specIdBinding24,
                                                                                                                    specIdBinding25
                                                                                                                )
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The chained if-else picks the first null lookup in the same order as the nesting, so if
        // both iv_gift and tv_tutorial are missing only iv_gift is named. getResourceName gives
        // the package:type/entry form, for example a name ending in id/iv_gift. The final else
        // names tv_tutorial unchecked, which holds because reaching this line means at least one
        // lookup was null.
        val missingId = root.resources.getResourceName(
            if (specIdBinding == null) R.id.child_fragment_container else if (specIdBinding1 == null) R.id.cl_gift_banner else if (specIdBinding2 == null) R.id.cl_youtube else if (specIdBinding3 == null) R.id.et_url else if (specIdBinding4 == null) R.id.fl_banner else if (specIdBinding5 == null) R.id.group_social_networks_icons else if (specIdBinding6 == null) R.id.iv_facebook else if (specIdBinding7 == null) R.id.iv_gift else if (specIdBinding8 == null) R.id.iv_instagram else if (specIdBinding9 == null) R.id.iv_settings else if (specIdBinding10 == null) R.id.iv_twitter else if (specIdBinding11 == null) R.id.iv_vimeo else if (specIdBinding12 == null) R.id.iv_youtube else if (specIdBinding13 == null) R.id.ll_banner_container else if (specIdBinding14 == null) R.id.tv_gift_description else if (specIdBinding15 == null) R.id.tv_gift_get else if (specIdBinding16 == null) R.id.tv_home_facebook else if (specIdBinding17 == null) R.id.tv_home_instagram else if (specIdBinding18 == null) R.id.tv_home_search_title else if (specIdBinding19 == null) R.id.tv_home_title_first else if (specIdBinding20 == null) R.id.tv_home_title_second else if (specIdBinding21 == null) R.id.tv_home_twitter else if (specIdBinding22 == null) R.id.tv_home_vimeo else if (specIdBinding23 == null) R.id.tv_home_youtube else if (specIdBinding24 == null) R.id.tv_pro_version else R.id.tv_tutorial
        )
        // The message carries the resource name, so the failure points at the exact view missing
        // from the layout.
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
