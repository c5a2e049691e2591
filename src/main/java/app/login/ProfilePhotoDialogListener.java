/*
 * Routes a tap in the profile-photo dialog by the chosen option's label. The camera or the gallery
 * is opened only after the fragment's permission check passes, and Cancel dismisses the dialog.
 */
package app.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.dordevex.dhakdhak.Accounts.Request_Varification_F;

public class ProfilePhotoDialogListener implements DialogInterface.OnClickListener {
    public final Request_Varification_F fragment;
    public final CharSequence[] options;

    public ProfilePhotoDialogListener(Request_Varification_F fragment, CharSequence[] options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Matching is by exact text, so labels in options must be spelled as here; any other label
        // does nothing.
        if (options[which].equals("Take Photo")) {
            if (fragment.checkPermissions())
                fragment.openCamera();
        } else if (options[which].equals("Choose from Gallery")) {
            if (fragment.checkPermissions()) {
                Intent pick_gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 2 is passed back to the fragment with the picked image's result.
                fragment.startActivityForResult(pick_gallery, 2);
            }
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
