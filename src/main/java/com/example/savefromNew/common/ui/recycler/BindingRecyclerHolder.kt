/*
 * Base for recycler list rows built on a ViewBinding. A ViewBindingProperty used as a delegate
 * inflates the layout with parentView's context without attaching it, and wraps the root in a
 * BindingHolder, which is the RecyclerView.ViewHolder. An adapter works with that Holder, and
 * Holder.bindItem forwards each item to the subclass's typed bind. holder is assigned only when a
 * ViewBindingProperty is built, so getHolder and getPosition need one to exist first.
 */
package com.example.savefromNew.common.ui.recycler

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class BindingRecyclerHolder<V>(
    protected val parentView: ViewGroup
) {
    var bindCallback: ((Any, Bundle?) -> Unit)? = null
    /**
     * Renames the generated getter on the JVM, where it would otherwise clash with the explicit
     * getHolder() below.
     */
    @get:JvmName("holderProperty")
    protected lateinit var holder: Holder
    val context: Context = parentView.context

    fun getHolder(): Holder {
        return holder
    }

    fun getPosition(): Int {
        // This is RecyclerView.NO_POSITION while the holder is not bound to an adapter position.
        return getHolder().bindingAdapterPosition
    }

    abstract fun bind(item: V)


    inner class ViewBindingProperty<T : ViewBinding>(
        inflate: (LayoutInflater, ViewGroup, Boolean) -> T
    ) : ReadOnlyProperty<BindingRecyclerHolder<*>, T> {

        // Inflation happens once, when the delegate is constructed, so getValue just returns this
        // instance; if more than one delegate is created, the holder from the last one stays.
        private val binding: T = inflate(
            LayoutInflater.from(parentView.context), parentView, false
        ).also {
            holder = BindingHolder(it, this@BindingRecyclerHolder)
        }

        override fun getValue(thisRef: BindingRecyclerHolder<*>, property: KProperty<*>): T {
            return binding
        }
    }

    class BindingHolder(binding: ViewBinding, private val owner: BindingRecyclerHolder<*>) : Holder(binding) {
        override fun bindItem(item: Any?) {
            // Generics are erased, so any item gets through this cast, and an item of the wrong
            // type fails with ClassCastException when bind is called.
            @Suppress("UNCHECKED_CAST")
            (owner as BindingRecyclerHolder<Any?>).bind(item)
        }

        override fun unbindItem() {}
    }

    abstract class Holder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bindItem(item: Any?)
        abstract fun unbindItem()
    }
}
