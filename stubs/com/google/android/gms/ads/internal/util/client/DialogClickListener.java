// Stand-in for a dialog click listener kept in the ad SDK's package; kind 3 (cancel of the delete confirmation) closes the dialog.
package com.google.android.gms.ads.internal.util.client;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
