// Plain stand-in for the myTarget ad SDK's internal ad views (not served here): no ad is ever shown,
// so these click handlers have nothing to act on.
package com.my.target

import android.view.View

class k2
class f2

class c6 { companion object { fun a(owner: c6, view: View?) {} } }
class j7 { companion object { fun a(owner: j7, view: View?) {} } }
class o7 { companion object { fun a(owner: o7, view: View?) {} } }

class o0 {
    companion object {
        fun a(owner: o0, view: View?) {}
        fun b(owner: o0, item: k2, view: View?) {}
    }
}

class o4 {
    companion object {
        fun a(owner: o4, item: f2, view: View?) {}
        fun b(owner: o4, view: View?) {}
    }
}
