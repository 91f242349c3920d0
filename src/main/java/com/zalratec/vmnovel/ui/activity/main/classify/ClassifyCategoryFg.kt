/*
 * Builds the categories page for home's tabs by packing typeId (default 5) and an optional
 * typeName into the fragment's arguments before it is attached.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.os.Bundle

/**
 * The categories page as home creates it: ClassifyFragment, made as a tab page by [factory].
 */
class ClassifyCategoryFg : ClassifyFragment() {
    companion object factory {
        /** A tab page (no "isAct") of the given type, titled [typeName] when it has one. */
        fun create(typeId: Int = 5, typeName: String? = null): ClassifyCategoryFg {
            val fragment = ClassifyCategoryFg()
            val bundle = Bundle()
            bundle.putInt("typeId", typeId)
            bundle.putString("typeName", typeName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
