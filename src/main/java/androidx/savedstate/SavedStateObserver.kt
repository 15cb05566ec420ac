/*
 * Keeps the registry's isStarted flag in step with the observed lifecycle: set on ON_START,
 * cleared on ON_STOP, unchanged for every other event.
 */
package androidx.savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SavedStateObserver(val owner: SavedStateRegistry) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            owner.isStarted = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            owner.isStarted = false
        }
    }
}
