// Stand-in for EasyFloat's OnInvokeView (com.lzf.easyfloat is not served): handed the window's view
// once it is inflated.
package com.lzf.easyfloat.interfaces

import android.view.View

interface OnInvokeView {
    fun invoke(view: View)
}
