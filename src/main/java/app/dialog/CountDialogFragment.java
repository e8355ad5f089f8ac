/*
 * Builds one dialog fragment for three modes. newInstance puts the mode, title and message into
 * the arguments Bundle, and onCreateView reads them back, showing only that mode's views and
 * hiding the rest. Every button listener is given the fragment itself, so it works through
 * resultCallback, the static defaultCallback and the count input that onCreateView captures.
 * getCountInput returns null until onCreateView has run.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.callbacks.TripleCallback;

import com.lanvorio.lyriclines.R;

/**
 * One dialog for what the app asks or tells: a loading indicator, an alert with its title, message
 * and buttons, or the count input with its confirm and cancel buttons.
 */
public final class CountDialogFragment extends DialogFragment {
    public enum LoadingType { PROGRESS, ALERT, COUNT }

    /**
     * Run by ResultClickListener after the dialog's own resultCallback, for every dialog.
     */
    public static TripleCallback defaultCallback;
    /**
     * Set only by newInstance or by direct assignment and not stored in the arguments Bundle, so a
     * fragment that the system recreates from saved state has it null.
     */
    public TripleCallback resultCallback;
    /**
     * Captured in every mode: for PROGRESS and ALERT it holds the hidden, GONE EditText, not null.
     */
    private EditText countInput;

    public static CountDialogFragment newInstance(LoadingType type, String title, String message, TripleCallback callback) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("type", type);
        arguments.putString("title", title);
        arguments.putString("message", message);
        CountDialogFragment fragment = new CountDialogFragment();
        fragment.setArguments(arguments);
        fragment.resultCallback = callback;
        return fragment;
    }

    public EditText getCountInput() {
        return this.countInput;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_count, container, false);
        // A fragment made without newInstance has no arguments, and requireArguments throws
        // IllegalStateException.
        LoadingType type = (LoadingType) requireArguments().getSerializable("type");
        boolean alert = type == LoadingType.ALERT;
        boolean count = type == LoadingType.COUNT;
        // Every control gets its listener whether shown or not; GONE views take no touches, so in
        // practice only the listeners of the chosen mode fire.
        show(view, R.id.progress, type == LoadingType.PROGRESS).setOnClickListener(new CallbackClickListener(this));
        ((TextView) show(view, R.id.title, alert)).setText(requireArguments().getString("title"));
        ((TextView) show(view, R.id.message, alert)).setText(requireArguments().getString("message"));
        show(view, R.id.action_ok, alert).setOnClickListener(new ResultClickListener(this));
        show(view, R.id.action_close, alert).setOnClickListener(new CloseClickListener(this));
        this.countInput = (EditText) show(view, R.id.count_input, count);
        show(view, R.id.action_confirm, count).setOnClickListener(new CountConfirmListener(this));
        show(view, R.id.action_cancel, count).setOnClickListener(new DismissClickListener(this));
        return view;
    }

    /**
     * Looks the id up under root and sets it VISIBLE or GONE. The layout must contain every id
     * passed in, or findViewById returns null and setVisibility throws a NullPointerException.
     */
    private static View show(View root, int id, boolean visible) {
        View view = root.findViewById(id);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return view;
    }
}
