/*
 * Shows the NFC description layout, whose tv_nfc_know button only dismisses. The dismiss listener
 * runs the callback, so the callback also fires when the dialog closes by a back press or an
 * outside tap.
 */
package com.zallerix.nfc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.zallerix.bus.R;

/**
 * Dialog explaining the NFC bus card; the callback runs when the dialog is closed.
 */
public class NfcDescriptionDialog extends Dialog {
    private Runnable callback;

    public NfcDescriptionDialog(Activity activity) {
        super(activity);
    }

    /**
     * Returns this for chaining. The field is read at dismiss time, so setting it after show still
     * counts.
     */
    public NfcDescriptionDialog setCallback(Runnable callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_nfc_description);
        findViewById(R.id.tv_nfc_know).setOnClickListener(v -> dismiss());
        setOnDismissListener(dialog -> {
            if (callback != null) {
                callback.run();
            }
        });
    }
}
