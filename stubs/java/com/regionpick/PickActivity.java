/* Stand-in for the country picker library that the app carries under com.regionpick (not served): only the members the app calls.
 * Lists the countries of the app's assets/code.json (entries {code, en, zh, tw, locale}), filtered by a search field, with a
 * letter side bar. A tap ends the activity with RESULT_OK and the extra "country": a JSON object
 * {"code": area code, "name": shown name, "locale": region code, "flag": drawable id of flag_<locale> or 0}. */
package com.regionpick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PickActivity extends Activity {
    private static final String TAG = "PickActivity";

    private final List<Country> all = new ArrayList<>();
    private CountryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        all.addAll(loadCountries(this));

        int pad = dp(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        EditText search = new EditText(this);
        search.setHint(android.R.string.search_go);
        search.setSingleLine(true);
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout body = new FrameLayout(this);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        final RecyclerView list = new RecyclerView(this);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        list.setLayoutManager(manager);
        adapter = new CountryAdapter(all);
        list.setAdapter(adapter);
        body.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView overlay = new TextView(this);
        overlay.setTextSize(36);
        overlay.setTextColor(Color.WHITE);
        overlay.setBackgroundColor(0x99000000);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(TextView.GONE);
        body.addView(overlay, new FrameLayout.LayoutParams(dp(80), dp(80), Gravity.CENTER));

        SideBar sideBar = new SideBar(this);
        sideBar.setPadding(0, pad, 0, pad);
        body.addView(sideBar, new FrameLayout.LayoutParams(dp(24), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        sideBar.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String letter) {
                overlay.setVisibility(TextView.VISIBLE);
                overlay.setText(letter);
                int position = adapter.getLetterPosition(letter);
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onTouchReleased() {
                overlay.setVisibility(TextView.GONE);
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim().toLowerCase(Locale.ROOT);
                List<Country> shown = new ArrayList<>();
                for (Country country : all) {
                    if (query.isEmpty() || country.name.toLowerCase(Locale.ROOT).contains(query)
                            || String.valueOf(country.code).startsWith(query.replace("+", ""))) {
                        shown.add(country);
                    }
                }
                adapter.setEntities(shown);
            }
        });
        setContentView(root);
    }

    private void pick(Country country) {
        Intent data = new Intent();
        data.putExtra("country", country.toJson());
        setResult(RESULT_OK, data);
        finish();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** Reads assets/code.json, naming each country in the language of the device's region (zh for CN, tw for TW/HK, else en). */
    static List<Country> loadCountries(Context context) {
        List<Country> countries = new ArrayList<>();
        String region = context.getResources().getConfiguration().locale.getCountry();
        String language = "CN".equalsIgnoreCase(region) ? "zh"
                : "TW".equalsIgnoreCase(region) || "HK".equalsIgnoreCase(region) ? "tw" : "en";
        try (InputStream in = context.getAssets().open("code.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String locale = item.getString("locale");
                int flag = context.getResources().getIdentifier("flag_" + locale.toLowerCase(Locale.ENGLISH),
                        "drawable", context.getPackageName());
                countries.add(new Country(item.getInt("code"), item.optString(language, item.optString("en")), locale, flag));
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "cannot read code.json", e);
        }
        return countries;
    }

    static final class Country implements ListEntity {
        final int code;
        final String name;
        final String locale;
        final int flag;

        Country(int code, String name, String locale, int flag) {
            this.code = code;
            this.name = name;
            this.locale = locale;
            this.flag = flag;
        }

        @Override
        public String getIndexName() {
            return name;
        }

        String toJson() {
            try {
                return new JSONObject().put("code", code).put("name", name).put("locale", locale).put("flag", flag).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final class CountryAdapter extends IndexAdapter<RecyclerView.ViewHolder> {
        CountryAdapter(List<Country> data) {
            super(data);
        }

        private RecyclerView.ViewHolder holder(ViewGroup parent, boolean letter) {
            TextView view = new TextView(parent.getContext());
            int pad = dp(12);
            view.setPadding(pad, letter ? pad / 2 : pad, pad * 3, letter ? pad / 2 : pad);
            view.setCompoundDrawablePadding(pad);
            view.setGravity(Gravity.CENTER_VERTICAL);
            if (letter) {
                view.setBackgroundColor(0xFFEEEEEE);
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public RecyclerView.ViewHolder onCreateLetterHolder(ViewGroup parent, int viewType) {
            return holder(parent, true);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentHolder(ViewGroup parent, int viewType) {
            return holder(parent, false);
        }

        @Override
        public void onBindLetterHolder(RecyclerView.ViewHolder holder, LetterEntity entity, int position) {
            ((TextView) holder.itemView).setText(entity.letter.toUpperCase(Locale.ROOT));
        }

        @Override
        public void onBindContentHolder(RecyclerView.ViewHolder holder, ListEntity entity, int position) {
            final Country country = (Country) entity;
            TextView view = (TextView) holder.itemView;
            view.setText(country.name + "  +" + country.code);
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(country.flag, 0, 0, 0);
            view.setOnClickListener(v -> pick(country));
        }
    }
}
