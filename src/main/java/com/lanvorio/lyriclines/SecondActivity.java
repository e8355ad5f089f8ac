package com.lanvorio.lyriclines;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that MainActivity's floating window is filtered from: the window hides while it is
 * in front.
 */
public final class SecondActivity extends AppCompatActivity {
}
