// Stand-in for com.luck.picture.lib.PictureSelectionModel (PictureSelector 2.x; Maven Central serves
// only 3.x, whose API differs): one request built by chained options. forResult opens the system's
// picker (or camera), copies each picked item into the app's cache, compresses images as asked,
// and hands the preselected items plus the new ones (up to maxSelectNum) to the listener.
// openExternalPreview shows items full screen. Options that only style the library's own screens
// are accepted and have no effect here.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PictureSelectionModel {
    private static final String TAG = "PictureSelector";
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private ImageEngine imageEngine;
    private PictureParameterStyle style;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private boolean compress;
    private int compressQuality = 80;
    private int minimumCompressSizeKb = 100;
    private String renameCompressFile;
    private String imageFormat = ".jpg";
    private List<LocalMedia> selectionData = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        this.style = style;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Stored but never checked: fewer items than minSelectNum are returned, while the library's
     * picker will not finish below the minimum.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        compressQuality = quality;
        return this;
    }

    /** Images of this many KB or fewer keep their file as their compressed copy. */
    public PictureSelectionModel minimumCompressSize(int sizeKb) {
        minimumCompressSizeKb = sizeKb;
        return this;
    }

    public PictureSelectionModel renameCompressFile(String name) {
        renameCompressFile = name;
        return this;
    }

    /** Extension of the file the camera's photo is saved as, e.g. ".png". */
    public PictureSelectionModel imageFormat(String format) {
        imageFormat = format;
        return this;
    }

    public PictureSelectionModel selectionData(List<LocalMedia> data) {
        selectionData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        return this;
    }

    // Options of the library's own picker screens; the system's screens have none of them.
    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel isUseCustomCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isWithVideoImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int num) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean enable) {
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int orientation) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel isOpenClickSound(boolean enable) {
        return this;
    }

    public PictureSelectionModel isPreviewEggs(boolean enable) {
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Activity activity = selector.getActivity();
        // PictureSelector 2.x opens its own screens from any Activity; this stub needs an
        // activity-result registry and answers onCancel at once without one.
        if (!(activity instanceof ComponentActivity)) {
            listener.onCancel();
            return;
        }
        Intent intent;
        if (camera) {
            // No EXTRA_OUTPUT is set, so the camera app hands back only a small thumbnail Bitmap
            // in the "data" extra and that is what gets saved, where PictureSelector keeps the
            // full-size photo.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            // The system's picker cannot cap the count, so extra items can be chosen and are
            // dropped later in deliver; PictureSelector stops the user at maxSelectNum.
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(typeOf(chooseMode))
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                            selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        }
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "PictureSelector#" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcher[0].unregister();
                    deliver(activity, result, listener);
                });
        try {
            launcher[0].launch(intent);
        } catch (ActivityNotFoundException e) {
            launcher[0].unregister();
            Log.w(TAG, "no picker for " + intent, e);
            listener.onCancel();
        }
    }

    private static String typeOf(int chooseMode) {
        if (chooseMode == PictureMimeType.ofVideo()) {
            return "video/*";
        }
        if (chooseMode == PictureMimeType.ofAudio()) {
            return "audio/*";
        }
        if (chooseMode == PictureMimeType.ofAll()) {
            return "*/*";
        }
        return "image/*";
    }

    private void deliver(Activity activity, ActivityResult result,
            OnResultCallbackListener<LocalMedia> listener) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK) {
            listener.onCancel();
            return;
        }
        List<LocalMedia> picked = new ArrayList<>(selectionData);
        int room = Math.max(0, maxSelectNum - picked.size());
        List<LocalMedia> added = new ArrayList<>();
        try {
            if (camera) {
                Bitmap photo = data == null || data.getExtras() == null ? null
                        : (Bitmap) data.getExtras().get("data");
                if (photo != null) {
                    added.add(fromCameraBitmap(activity, photo));
                } else if (data != null && data.getData() != null) {
                    added.add(fromUri(activity, data.getData(), 0));
                }
            } else if (data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        added.add(fromUri(activity, clip.getItemAt(i).getUri(), i));
                    }
                } else if (data.getData() != null) {
                    added.add(fromUri(activity, data.getData(), 0));
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "could not read the picked media", e);
            listener.onCancel();
            return;
        }
        if (added.isEmpty()) {
            listener.onCancel();
            return;
        }
        // Surplus items are dropped silently: with maxSelectNum 9 and 7 preselected items, room is
        // 2, so picking 5 keeps the first 2; with 9 or more preselected, room is 0 and none is
        // added.
        picked.addAll(added.subList(0, Math.min(room, added.size())));
        listener.onResult(picked);
    }

    private LocalMedia fromUri(Activity activity, Uri uri, int index) throws IOException {
        ContentResolver resolver = activity.getContentResolver();
        String mimeType = resolver.getType(uri);
        if (mimeType == null) {
            mimeType = typeOf(chooseMode).replace("*", "jpeg");
        }
        String name = uri.getLastPathSegment() == null ? "media" : new File(uri.getLastPathSegment()).getName();
        File copy = new File(cacheDir(activity, "picture_selector"),
                System.currentTimeMillis() + "_" + index + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setRealPath(copy.getAbsolutePath());
        media.setMimeType(mimeType);
        fill(activity, media, copy, index);
        return media;
    }

    private LocalMedia fromCameraBitmap(Activity activity, Bitmap photo) throws IOException {
        boolean png = ".png".equalsIgnoreCase(imageFormat);
        File file = new File(cacheDir(activity, "picture_selector"),
                "IMG_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType(png ? "image/png" : "image/jpeg");
        fill(activity, media, file, 0);
        return media;
    }

    /** Size and bounds of the copy; for images asked to be compressed, the compressed copy. */
    private void fill(Activity activity, LocalMedia media, File file, int index) throws IOException {
        media.setSize(file.length());
        boolean image = PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofImage();
        if (!image) {
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        media.setWidth(bounds.outWidth);
        media.setHeight(bounds.outHeight);
        if (!compress) {
            return;
        }
        if (file.length() <= minimumCompressSizeKb * 1024L) {
            media.setCompressPath(file.getAbsolutePath());
            media.setCompressed(true);
            return;
        }
        // Compression here only re-encodes at compressQuality, keeping full resolution, whereas
        // PictureSelector 2.x compresses with Luban, which also scales images down.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return;
        }
        String name = renameCompressFile;
        if (name == null || name.isEmpty()) {
            name = "CMP_" + System.currentTimeMillis() + ".jpg";
        }
        if (index > 0) {
            int dot = name.lastIndexOf('.');
            name = dot < 0 ? name + "_" + index : name.substring(0, dot) + "_" + index + name.substring(dot);
        }
        File out = new File(cacheDir(activity, "picture_compress"), name);
        boolean png = name.toLowerCase().endsWith(".png");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    compressQuality, stream);
        }
        media.setCompressPath(out.getAbsolutePath());
        media.setCompressed(true);
    }

    private static File cacheDir(Activity activity, String name) throws IOException {
        File dir = new File(activity.getCacheDir(), name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }

    /** Shows the items full screen, one page each, from position; a tap closes the preview. */
    public void openExternalPreview(int position, List<LocalMedia> list) {
        Activity activity = selector.getActivity();
        // A full-screen Dialog over this activity takes the place of the library's own preview
        // activity.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                String path = shownPath(list.get(index));
                if (path != null) {
                    if (imageEngine != null) {
                        imageEngine.loadImage(activity, path, image);
                    } else {
                        image.setImageURI(Uri.parse(path));
                    }
                }
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (position >= 0 && position < list.size()) {
            pager.setCurrentItem(position, false);
        }
        dialog.setContentView(pager);
        dialog.show();
    }

    private static String shownPath(LocalMedia media) {
        if (media.isCompressed() && media.getCompressPath() != null) {
            return media.getCompressPath();
        }
        if (media.isCut() && media.getCutPath() != null) {
            return media.getCutPath();
        }
        return media.getPath();
    }
}
