/*
 * Closes the app-wide floating window whenever a view using this is clicked.
 */
package app.core

import android.view.View
import com.lzf.easyfloat.EasyFloat

object DismissClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        EasyFloat.dismissAppFloat()
    }
}
