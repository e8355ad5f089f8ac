/*
 * When its view is clicked, opens the app's store page through a market: URI built from the
 * activity's own package name.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lanvorio.lyriclines.MainActivity;

public final class RateAppListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when no installed app handles the market
        // scheme; the long toast reports this instead of letting the click crash.
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    public RateAppListener(MainActivity activity) {
        this.activity = activity;
    }
}
