/*
 * readPhotos fills urls once from the intent, before the pager adapter is set. PhotoAdapter then
 * shows one full-screen ImageView for each url, and a tap on any photo closes the activity. The
 * page callback and the start code both write the "current/total" counter into tvIndex.
 */
package com.galderia.su.ui.me.user.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.utils.AvatarLoader;
import com.linkedaudio.channel.R;
import com.torsabex.user.bean.UserPhoto;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows photos full screen, one a page, starting at the "position" extra. The photos come as
 * "photoList" (a list of UserPhoto) or as "photoJsonData" (a JSON object whose keys "0", "1", ...
 * hold JSON texts with a "photoUrl").
 */
public class ShowPhotoActivity extends BaseActivity {

    private final List<String> urls = new ArrayList<>();
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        tvIndex = findViewById(R.id.tv_index);
        readPhotos();
        ViewPager2 pager = findViewById(R.id.view_pager);
        pager.setAdapter(new PhotoAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The counter counts from 1, so page 0 of 4 shows "1/4".
                tvIndex.setText((position + 1) + "/" + urls.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // The start page is clamped into the list: with 3 photos, a position of 5 becomes min(5,
        // 2) = 2, and a negative position becomes 0.
        pager.setCurrentItem(Math.max(0, Math.min(position, urls.size() - 1)), false);
        // The counter is written directly, so it is filled at once without waiting for a page
        // callback.
        tvIndex.setText((pager.getCurrentItem() + 1) + "/" + urls.size());
    }

    @SuppressWarnings("unchecked")
    private void readPhotos() {
        Object list = getIntent().getSerializableExtra("photoList");
        // The list extra takes precedence: when it is present, the JSON extra is not read.
        if (list instanceof List) {
            for (UserPhoto photo : (List<UserPhoto>) list) {
                urls.add(photo.getPhotoUrl());
            }
            return;
        }
        String json = getIntent().getStringExtra("photoJsonData");
        if (json == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject(json);
            // Keys are read in order from "0" and reading stops at the first missing key, so keys
            // 0, 1 and 3 give only two photos.
            for (int i = 0; data.has(String.valueOf(i)); i++) {
                // Each value is itself a JSON text; optString gives an empty string when a photo
                // has no photoUrl.
                urls.add(new JSONObject(data.getString(String.valueOf(i))).optString("photoUrl"));
            }
        } catch (Exception e) {
            // Any parse error drops every photo read so far, leaving an empty pager rather than a
            // partial one.
            urls.clear();
        }
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The ImageView made in onCreateViewHolder is the holder's itemView, hence the cast.
            AvatarLoader.loadDefault(holder.itemView.getContext(), urls.get(position), (ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}
