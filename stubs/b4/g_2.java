// Stand-in for the SDK-packaged dialog click listener; kind 3 (cancel of the delete confirmation) closes the dialog.
package b4;

import android.content.DialogInterface;

public class g_2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
