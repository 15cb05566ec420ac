package com.example.savefromNew.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.example.savefromNew.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {
    /** Every binding's static bind finds each view it reads, in the type it reads, in its layout. */
    @Test
    fun everyLayoutInflatesAndBindsThroughItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val folder = File(javaClass.classLoader!!.getResource("com/example/savefromNew/databinding/ActivityMainBinding.class").toURI()).parentFile
        val names = folder.list()!!.map { it.removeSuffix(".class") }.filter { '$' !in it }
        val faults = names.mapNotNull { name ->
            val bind = Class.forName("com.example.savefromNew.databinding.$name").methods
                .firstOrNull { it.name == "bind" && it.parameterTypes.contentEquals(arrayOf(View::class.java)) }
                ?: return@mapNotNull null
            // Gift 3's dialog shows gift 1's layout (gifts/gift3/GiftDiscountDialogFragment)
            val layout = if (name == "DialogGift3Binding") "dialog_gift_1"
            else name.removeSuffix("Binding").replace(Regex("(?<=[a-z0-9])(?=[A-Z])|(?<=[a-z])(?=[0-9])"), "_").lowercase()
            try {
                val id = R.layout::class.java.getField(layout).getInt(null)
                val binding = bind.invoke(null, LayoutInflater.from(context).inflate(id, FrameLayout(context), false))
                binding.javaClass.fields.filter { it.get(binding) == null }.map { it.name }.ifEmpty { null }?.let { "$name: no $it" }
            } catch (e: Exception) {
                "$name: ${(e as? InvocationTargetException)?.targetException ?: e}"
            }
        }
        assertEquals("", faults.joinToString("\n"))
    }
}
