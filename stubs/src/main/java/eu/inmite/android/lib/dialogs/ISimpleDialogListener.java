// Stand-in for eu.inmite.android.lib.dialogs.ISimpleDialogListener of StyledDialogs (not served by any registry):
// only the members this app calls.
package eu.inmite.android.lib.dialogs;

/**
 * Told which button of a SimpleDialogFragment was pressed, with the dialog's request code.
 */
public interface ISimpleDialogListener {
    void onPositiveButtonClicked(int requestCode);

    void onNegativeButtonClicked(int requestCode);
}
