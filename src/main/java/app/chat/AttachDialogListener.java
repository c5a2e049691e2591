/*
 * Handles a tap in the attach dialog by matching the tapped label: the photo option takes a photo
 * at once if the camera permission is already held and otherwise requests it, the gallery option
 * opens the image picker once ChatFragment's storage check passes, and Cancel closes the dialog.
 */
package app.chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

public class AttachDialogListener implements DialogInterface.OnClickListener {
    public final ChatFragment chat;
    public final CharSequence[] options;

    public AttachDialogListener(ChatFragment chat, CharSequence[] options) {
        this.chat = chat;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Choices are matched by label text, so options must hold exactly these strings; a label
        // that matches none of them does nothing.
        if (options[which].equals("Take Photo")) {
            boolean result;
            if (ContextCompat.checkSelfPermission(chat.context, "android.permission.CAMERA") == 0) {
                result = true;
            } else {
                // Ask for the camera permission; the photo is taken only once it is granted
                chat.requestPermissions(new String[]{"android.permission.CAMERA"}, 786);
                result = false;
            }
            if (result)
                chat.takePhoto();
        } else if (options[which].equals("Choose from Gallery")) {
            if (ChatFragment.checkStoragePermission(chat)) {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                chat.startActivityForResult(pickPhoto, 2);
            }
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
