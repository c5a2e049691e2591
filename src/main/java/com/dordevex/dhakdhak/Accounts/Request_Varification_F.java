/*
 * Lets the user set a verification photo from the camera or the gallery and shows it. Tapping the
 * image opens a three-item dialog whose choices are handled by ProfilePhotoDialogListener, given
 * this fragment and the option labels. checkPermissions and openCamera are the public steps for
 * taking a picture, and onActivityResult puts the returned picture into photo, telling the sources
 * apart by request code.
 */
package com.dordevex.dhakdhak.Accounts;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dordevex.dhakdhak.R;

import app.login.ProfilePhotoDialogListener;

// The verification request page: tapping the photo offers camera, gallery or cancel, and the
// chosen picture is shown.
public class Request_Varification_F extends Fragment {
    public ImageView photo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_varification, container, false);
        photo = view.findViewById(R.id.photo);
        photo.setOnClickListener(v -> {
            CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
            new AlertDialog.Builder(getContext()).setItems(options, new ProfilePhotoDialogListener(this, options)).show();
        });
        return view;
    }

    // Asks for what the camera and the gallery need; true when it is all granted already.
    public boolean checkPermissions() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are requested together under code 2 as soon as one is missing,
                // and false is returned at once, before the user has answered.
                requestPermissions(permissions, 2);
                return false;
            }
        }
        return true;
    }

    public void openCamera() {
        // Request code 1 marks the camera in onActivityResult; with no output location given, the
        // camera returns only a small thumbnail in the "data" extra.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    // 1: the camera's thumbnail; 2: the picture chosen in the gallery.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as a cancelled pick usually gives, leaves the current photo unchanged.
        if (data == null) return;
        if (requestCode == 1 && data.getExtras() != null) photo.setImageBitmap((Bitmap) data.getExtras().get("data"));
        // For code 2 the chosen picture's content URI in getData is shown directly.
        if (requestCode == 2) photo.setImageURI(data.getData());
    }
}
