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
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, activity.getString(R.string.locked_windows), 0).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.unlockde_window), 0).show();
        }
        easyFloat.setDragEnable(!check);
    }

    public LockWindowListener(MainActivity activity, EasyFloat.Builder easyFloat) {
        this.activity = activity;
        this.easyFloat = easyFloat;
    }
}
