// Stand-in for com.luck.picture.lib.PictureSelector (PictureSelector 2.x; Maven Central serves only
// 3.x, whose API differs): the entry point that starts a picking, camera or preview request from an
// activity or a fragment. The work is done by PictureSelectionModel with the system's screens.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.style.PictureParameterStyle;

import java.io.File;

public final class PictureSelector {
    private static final String TAG = "PictureSelector";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity());
    }

    Activity getActivity() {
        return activity;
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        return new PictureSelectionModel(this, 0, false).setPictureStyle(style);
    }

    /** Plays a video path or URL in the system's player. */
    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    /** Plays an audio path or URL in the system's player. */
    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        if (path == null || path.isEmpty()) {
            return;
        }
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "no player for " + path, e);
        }
    }
}
