/*
 * Builds the dialog's binding from the fragment's root view. It checks that both required children
 * exist and throws NullPointerException naming the missing resource. Because it calls requireView,
 * it only works once the view has been created.
 */
package com.example.savefromNew.tooltips

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.example.savefromNew.R
import com.example.savefromNew.databinding.DialogTooltipBinding

class ViewBindingFactory : (Fragment) -> DialogTooltipBinding {
    override fun invoke(fragment: Fragment): DialogTooltipBinding {
        val view = fragment.requireView()
        val vClPlayerTooltip = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_player_tooltip)
        if (vClPlayerTooltip == null) {
            val name = view.resources.getResourceName(R.id.cl_player_tooltip)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // This image is only checked for presence and is not stored in the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_onboarding_player_touch) == null) {
            val name = view.resources.getResourceName(R.id.iv_onboarding_player_touch)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The layout root must be a ConstraintLayout, otherwise this cast throws.
        return DialogTooltipBinding(view as ConstraintLayout, vClPlayerTooltip)
    }

}
