/*
 * Shows an untitled dialog that the user cannot cancel, with a message taken from the arguments
 * set by newInstance. The ProgressView found in onCreateView animates only between onStart and
 * onStop, and callers close the dialog through dismissDialog.
 */
package com.cylanix.android.common.ui.progress;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylanix.android.live.R;

/**
 * A modal progress indicator with a message, shown while a request is under way.
 */
public class ProgressDialogFragment extends DialogFragment {
    private static final String ARG_MESSAGE = "message";

    private ProgressView progressView;

    public static ProgressDialogFragment newInstance(String message) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        // The message lives in the arguments, so it comes back when the framework recreates the
        // fragment.
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Back presses and taps outside the dialog cannot close it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dialog_progress, container, false);
        progressView = (ProgressView) layout.findViewById(R.id.progress_view);
        ((TextView) layout.findViewById(R.id.progress_message)).setText(getArguments().getString(ARG_MESSAGE));
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The animation is tied to visibility: it starts here and stops in onStop.
        progressView.start("ProgressDialog");
    }

    @Override
    public void onStop() {
        progressView.stop();
        super.onStop();
    }

    public void dismissDialog() {
        // Allowing state loss means a dismiss after the activity has saved its state does not
        // throw; that dismissal is then not kept in the saved state.
        dismissAllowingStateLoss();
    }
}
