package com.example.savefromNew.player.speed

import androidx.fragment.app.Fragment
import com.example.savefromNew.databinding.DialogSpeedBinding

internal class SpeedBindingFactory : (Fragment) -> DialogSpeedBinding {

    override fun invoke(fragment: Fragment): DialogSpeedBinding {
        // Throws IllegalStateException when called before onCreateView returns a view or after the
        // view is destroyed.
        val view = fragment.requireView()
        // Throws a NullPointerException naming the missing view if the layout lacks one
        return DialogSpeedBinding.bind(view)
    }
}
