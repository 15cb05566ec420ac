/*
 * Shows one quality variant as a row. The binding is obtained through the ViewBindingProperty
 * delegate from VariantBindingInflater, which inflates the item layout and resolves its child
 * views. bind copies the icon, title, label, checked state and pro badge of a VariantViewObject
 * into those views. Each bind also sets a new ChooserClickListener on the row root that carries
 * the variant, this holder and the variant click type.
 */
package com.example.savefromNew.browser.quality.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.adapter.ChooserClickListener
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder.ViewBindingProperty
import com.example.savefromNew.databinding.ItemQualityBinding

internal class VariantViewHolder(parent: ViewGroup) : BindingRecyclerHolder<Any>(parent) {

    private val binding: ItemQualityBinding by ViewBindingProperty(VariantBindingInflater)

    private object VariantBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemQualityBinding {

        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup,
            attach: Boolean,
        ): ItemQualityBinding {
            val view = inflater.inflate(
                R.layout.item_quality,
                container,
                false,
            )
            if (attach) container.addView(view)
            // The root must be a LinearLayout and every listed id must exist in the layout.
            // Otherwise a cast or null pointer exception is thrown during inflation.
            return ItemQualityBinding(
                view as LinearLayout,
                view.findRequireViewById(R.id.iv_icon),
                view.findRequireViewById(R.id.iv_pro),
                view.findRequireViewById(R.id.radio_button),
                view.findRequireViewById(R.id.tv_label),
                view.findRequireViewById(R.id.tv_title),
            )
        }

        // Looks up a child view that the layout must contain, failing like generated bindings do.
        private fun <T : View> View.findRequireViewById(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
    }

    override fun bind(item: Any) {
        // Any item that is not a VariantViewObject makes this cast throw.
        val variant = item as VariantViewObject

        // icon is a drawable resource id resolved against the holder's context, and
        // AppCompatResources also handles vector drawables on older API levels.
        val icon = AppCompatResources.getDrawable(context, variant.icon)

        binding.apply {
            ivIcon.setImageDrawable(icon)
            tvTitle.setText(variant.title)
            tvLabel.text = variant.label
            radioButton.isChecked = variant.isChecked
            ivPro.isVisible = variant.isPro
        }

        // Rebinding replaces the previous listener, so a recycled row reports the variant it
        // currently shows.
        binding.root.setOnClickListener(
            ChooserClickListener(
                variant,
                this,
                ChooserClickListener.VARIANT_CLICK_TYPE,
            )
        )
    }

}
