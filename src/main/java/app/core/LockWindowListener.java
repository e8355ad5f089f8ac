/*
 * Turns a switch into a lock for a floating window: checking it stops dragging, unchecking allows
 * dragging again, and each change first shows a short toast naming the new state.
 */
package app.core;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.lanvorio.lyriclines.MainActivity;
import com.lanvorio.lyriclines.R;
import com.lzf.easyfloat.EasyFloat;

public final class LockWindowListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final EasyFloat.Builder easyFloat;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean check) {
        if (check) {
            Toast.makeText(activity, activity.getString(R.string.locked_windows), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.unlockde_window), Toast.LENGTH_SHORT).show();
        }
        // Drag is the inverse of the checked state, so checked (locked) passes false and unchecked
        // passes true.
        easyFloat.setDragEnable(!check);
    }

    public LockWindowListener(MainActivity activity, EasyFloat.Builder easyFloat) {
        this.activity = activity;
        this.easyFloat = easyFloat;
    }
}
