// Stand-in for Google Analytics v4 hit builders: collects the hit's fields into a map.
package com.google.android.gms.analytics

class HitBuilders {
    class EventBuilder {
        private val fields = HashMap<String, String>()

        fun setCategory(category: String) = apply { fields["&ec"] = category }

        fun setAction(action: String) = apply { fields["&ea"] = action }

        fun setLabel(label: String) = apply { fields["&el"] = label }

        fun setCustomDimension(index: Int, dimension: String) = apply { fields["&cd$index"] = dimension }

        fun build(): Map<String, String> = HashMap(fields)
    }
}
