/*
 * Resizes a RelativeLayout from drag deltas by editing the FrameLayout params it was given and
 * reapplying them to that layout.
 */
package app.core;

import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lanvorio.lyriclines.utils.ScaleImage;

public final class ResizeListener implements ScaleImage.OnResizeListener {
    public final FrameLayout.LayoutParams layoutParams;
    public final RelativeLayout layout;

    public ResizeListener(FrameLayout.LayoutParams layoutParams, RelativeLayout relativeLayout) {
        this.layoutParams = layoutParams;
        this.layout = relativeLayout;
    }

    // Grows or shrinks the layout by the drag deltas, never below 100px per side.
    @Override
    public void onResize(float dx, float dy, MotionEvent event) {
        // Deltas are truncated toward zero, so 0.9 adds nothing; width 150 with dx -80.5 gives
        // max(70, 100) = 100.
        layoutParams.width = Math.max(layoutParams.width + (int) dx, 100);
        layoutParams.height = Math.max(layoutParams.height + (int) dy, 100);
        // The params object is edited in place, so reapplying it is what makes the layout take the
        // new size.
        this.layout.setLayoutParams(this.layoutParams);
    }
}
