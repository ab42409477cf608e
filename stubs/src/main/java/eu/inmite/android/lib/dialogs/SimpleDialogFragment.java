// Stand-in for eu.inmite.android.lib.dialogs.SimpleDialogFragment of StyledDialogs (not served by any registry):
// only the members this app calls. It shows a real support DialogFragment with an AlertDialog inside.
package eu.inmite.android.lib.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog with a title, a message and up to two buttons. A button press is reported to the
 * target fragment when one was set, otherwise to the activity, if it is an ISimpleDialogListener.
 */
public class SimpleDialogFragment extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE = "positive_button";
    private static final String ARG_NEGATIVE = "negative_button";
    private static final String ARG_REQUEST_CODE = "request_code";
    private static final int DEFAULT_REQUEST_CODE = -42;

    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new SimpleDialogBuilder(context, fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The dialog takes the activity's default AlertDialog theme, whereas the library draws its
        // own styled layout and theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(args.getCharSequence(ARG_TITLE));
        builder.setMessage(args.getCharSequence(ARG_MESSAGE));
        if (args.getCharSequence(ARG_POSITIVE) != null) {
            builder.setPositiveButton(args.getCharSequence(ARG_POSITIVE), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISimpleDialogListener listener = getDialogListener();
                    if (listener != null) {
                        listener.onPositiveButtonClicked(getRequestCode());
                    }
                }
            });
        }
        if (args.getCharSequence(ARG_NEGATIVE) != null) {
            builder.setNegativeButton(args.getCharSequence(ARG_NEGATIVE), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISimpleDialogListener listener = getDialogListener();
                    if (listener != null) {
                        listener.onNegativeButtonClicked(getRequestCode());
                    }
                }
            });
        }
        return builder.create();
    }

    /**
     * As in the library, the fragment has a view of its own in the dialog's window, so isVisible()
     * tells whether the dialog is up. Here it is an empty one, beside the AlertDialog's content.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Showing the AlertDialog the first time replaced the window's content, this view with it.
        if (getView().getParent() == null) {
            getDialog().addContentView(getView(), new ViewGroup.LayoutParams(0, 0));
        }
    }

    private int getRequestCode() {
        return getTargetFragment() != null ? getTargetRequestCode() : getArguments().getInt(ARG_REQUEST_CODE, DEFAULT_REQUEST_CODE);
    }

    private ISimpleDialogListener getDialogListener() {
        Fragment target = getTargetFragment();
        if (target != null) {
            return target instanceof ISimpleDialogListener ? (ISimpleDialogListener) target : null;
        }
        return getActivity() instanceof ISimpleDialogListener ? (ISimpleDialogListener) getActivity() : null;
    }

    public static class SimpleDialogBuilder {
        private final Context context;
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();
        private Fragment targetFragment;
        private int requestCode = DEFAULT_REQUEST_CODE;

        SimpleDialogBuilder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        public SimpleDialogBuilder setTitle(int titleResourceId) {
            return setTitle(context.getText(titleResourceId));
        }

        public SimpleDialogBuilder setTitle(CharSequence title) {
            args.putCharSequence(ARG_TITLE, title);
            return this;
        }

        public SimpleDialogBuilder setMessage(int messageResourceId) {
            return setMessage(context.getText(messageResourceId));
        }

        public SimpleDialogBuilder setMessage(CharSequence message) {
            args.putCharSequence(ARG_MESSAGE, message);
            return this;
        }

        public SimpleDialogBuilder setPositiveButtonText(int textResourceId) {
            return setPositiveButtonText(context.getText(textResourceId));
        }

        public SimpleDialogBuilder setPositiveButtonText(CharSequence text) {
            args.putCharSequence(ARG_POSITIVE, text);
            return this;
        }

        public SimpleDialogBuilder setNegativeButtonText(CharSequence text) {
            args.putCharSequence(ARG_NEGATIVE, text);
            return this;
        }

        public SimpleDialogBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public SimpleDialogBuilder setTargetFragment(Fragment fragment, int requestCode) {
            this.targetFragment = fragment;
            this.requestCode = requestCode;
            return this;
        }

        public DialogFragment show() {
            SimpleDialogFragment fragment = new SimpleDialogFragment();
            args.putInt(ARG_REQUEST_CODE, requestCode);
            fragment.setArguments(args);
            if (targetFragment != null) {
                fragment.setTargetFragment(targetFragment, requestCode);
            }
            fragment.show(fragmentManager, "simple_dialog");
            return fragment;
        }
    }
}
