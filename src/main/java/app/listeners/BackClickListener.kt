/*
 * On click, pops the top back stack entry of the activity hosting the given SearchFragment. That
 * activity must be a MainActivity, or the cast throws.
 */
package app.listeners

import android.view.View
import com.lanvorio.lyriclines.MainActivity

class BackClickListener(private val searchFragment: SearchFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        (searchFragment.activity as MainActivity).supportFragmentManager.popBackStack()
    }
}
