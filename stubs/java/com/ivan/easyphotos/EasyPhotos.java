// Stand-in for com.ivan.easyphotos.EasyPhotos (a private photo library, not served by any reachable
// registry): previews a list of photo paths or URLs full screen, one page per photo, starting at
// the given index; a tap closes the preview.
package com.ivan.easyphotos;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ivan.GlideEngine;

import java.util.ArrayList;

public final class EasyPhotos {
    private EasyPhotos() {}

    public static void startPreviewPaths(FragmentActivity act, GlideEngine imageEngine,
            ArrayList<String> paths, boolean bottomPreview) {
        startPreviewPaths(act, imageEngine, paths, bottomPreview, 0);
    }

    /**
     * bottomPreview is never read, so no strip of thumbnails appears under the pages as in
     * EasyPhotos' own preview screen.
     */
    public static void startPreviewPaths(FragmentActivity act, GlideEngine imageEngine,
            ArrayList<String> paths, boolean bottomPreview, int currentIndex) {
        final Dialog dialog = new Dialog(act, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(act);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(act);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageEngine.loadPhoto(act, paths.get(position), image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (currentIndex >= 0 && currentIndex < paths.size()) {
            pager.setCurrentItem(currentIndex, false);
        }
        dialog.setContentView(pager);
        dialog.show();
    }
}
