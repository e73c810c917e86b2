/*
 * Shows a title-less confirmation dialog with delete and cancel buttons; each button calls the
 * matching OnActionListener method and then dismisses the dialog. Callers go through ShowDialog,
 * which hands the listener over on a field, and onCreate falls back to the host activity when that
 * field is empty.
 */
package com.garnotra.common.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.prilano.eyecandy.R;

public class DeleteDialogFragment extends DialogFragment {

    public interface OnActionListener {
        void OnOk();

        void OnCancel();


    }

    /**
     * The arguments bundle is empty; nothing is read back from it.
     */
    public static DeleteDialogFragment newInstance( ) {
        DeleteDialogFragment f = new DeleteDialogFragment();
        Bundle args = new Bundle();

        f.setArguments(args);

        return f;
    }

    OnActionListener onActionListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    /**
     * Does nothing when the activity is null or a fragment with the same tag is already added, so
     * repeated calls show at most one dialog.
     */
    public static void ShowDialog(FragmentActivity activity, OnActionListener onActionListener) {
        if (activity == null)
            return;

        FragmentManager fm = activity.getSupportFragmentManager();
        String DIALOG_TAG = "rateee_dialog";
        if (fm.findFragmentByTag(DIALOG_TAG) == null) {
            DeleteDialogFragment df = DeleteDialogFragment.newInstance( );
            df.onActionListener = onActionListener;
            df.show(activity.getSupportFragmentManager(), DIALOG_TAG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NO_TITLE;
        int theme = android.R.style.Theme_DeviceDefault_Dialog;
        setStyle(style, theme);
        // A dialog recreated after a configuration change has lost the field; its host activity
        // is the listener then.
        if (onActionListener == null) {
            // Throws ClassCastException if the host activity does not implement OnActionListener.
            onActionListener = (OnActionListener) getActivity();
        }

    }

    @SuppressLint("NewApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Built with create() rather than show(), because the DialogFragment shows the returned
        // dialog itself.
        AlertDialog b = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), android.R.style.Theme_DeviceDefault_Dialog)).create();
        View v = getActivity().getLayoutInflater().inflate(R.layout.delete_popup, null, false);
        v.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                onActionListener.OnOk();
                DeleteDialogFragment.this.dismiss();
            }
        });
        v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionListener.OnCancel();
                DeleteDialogFragment.this.dismiss();
            }
        });
        b.setView(v);

        return b;

    }

}
