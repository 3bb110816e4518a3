/*
 * Opens a system chooser so the user can pick a file for the profile screen: an image when action
 * is 0, a PDF otherwise. The picked file comes back to the activity's onActivityResult under
 * request code 3000 for images or 2000 for documents, so the two results can be told apart by
 * code.
 */
package app.jobs.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.eltera.findjobs.EditProfileActivity;
import com.eltera.findjobs.R;

import files.FileNameUtils;

public final class EditProfileClickListener implements View.OnClickListener {
    // 0: pick a profile image, otherwise: pick a PDF document.
    public final int action;
    public final EditProfileActivity activity;

    public EditProfileClickListener(EditProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditProfileActivity activity = this.activity;
        switch (this.action) {
            case 0:
                Intent chooser = Intent.createChooser(FileNameUtils.getContentIntent("image/*"), activity.getString(R.string.chooser_title));
                try {
                    // If no activity can handle the chooser, the error is only logged and the
                    // click has no other effect.
                    activity.startActivityForResult(chooser, 3000);
                } catch (ActivityNotFoundException e) {
                    Log.e("EditProfileActivity", "Something wrong image selection: " + e);
                }
                return;
            default:
                Intent chooser2 = Intent.createChooser(FileNameUtils.getContentIntent("application/pdf"), activity.getString(R.string.chooser_doc_title));
                try {
                    activity.startActivityForResult(chooser2, 2000);
                } catch (ActivityNotFoundException e2) {
                    Log.e("EditProfileActivity", "Something wrong image selection: " + e2);
                }
                return;
        }
    }
}
