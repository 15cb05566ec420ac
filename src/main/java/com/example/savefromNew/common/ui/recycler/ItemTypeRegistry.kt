package com.example.savefromNew.common.ui.recycler

import android.os.Bundle
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

class ItemTypeRegistry(
    val bindAction: ((Any, Bundle?) -> Unit)?,
) {

    private val factories = ArrayMap<KClass<*>, Item>()

    fun <T: Any> register(
        clazz: KClass<T>,
        factory: (parent: ViewGroup) -> BindingRecyclerHolder<*>
    ) {
        // View types count up from zero in registration order. Registering a class again keeps its
        // slot and its number, e.g. A=0, B=1, then A=0 again.
        factories[clazz] = Item(factories[clazz]?.viewType ?: factories.size, factory)
    }

    private data class Item(
        val viewType: Int,
        val factory: (parent: ViewGroup) -> BindingRecyclerHolder<*>
    )

    fun setupItemViewType(itemClass: Any): Int {
        /**
         * Lookup is by exact runtime class, so a subclass of a registered class throws.
         */
        val entry = factories[itemClass::class] ?: throw NoSuchElementException("No type added ${itemClass.javaClass}")

        return entry.viewType
    }

    fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Throws NoSuchElementException if no registered type has this number.
        val entry = factories.values.first { it.viewType == viewType }.factory
        return entry.invoke(parent).apply {
            bindCallback = bindAction
        }.getHolder()
    }
}
