/* Stand-in for the country picker library that the app carries under com.regionpick (not served): only the members the app calls. */
package com.regionpick;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A list of entries sorted by index name, with a letter row before each group of the same first letter. */
public abstract class IndexAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int TYPE_LETTER = 0;
    public static final int TYPE_CONTENT = 1;

    protected final List<ListEntity> entities = new ArrayList<>();

    public IndexAdapter(List<? extends ListEntity> data) {
        setEntities(data);
    }

    /** Replaces the list, sorting it and inserting the letter rows. */
    public void setEntities(List<? extends ListEntity> data) {
        entities.clear();
        List<ListEntity> sorted = new ArrayList<>(data);
        Collections.sort(sorted, (a, b) -> letterOf(a).equals(letterOf(b))
                ? indexName(a).compareToIgnoreCase(indexName(b))
                : compareLetters(letterOf(a), letterOf(b)));
        String current = null;
        for (ListEntity entity : sorted) {
            String letter = letterOf(entity);
            if (!letter.equals(current)) {
                entities.add(new LetterEntity(letter));
                current = letter;
            }
            entities.add(entity);
        }
        notifyDataSetChanged();
    }

    private static int compareLetters(String a, String b) {
        // "#" (names not starting with a letter) goes last.
        if (a.equals("#")) {
            return 1;
        }
        if (b.equals("#")) {
            return -1;
        }
        return a.compareTo(b);
    }

    private static String indexName(ListEntity entity) {
        String name = entity.getIndexName();
        return name == null ? "" : name.trim();
    }

    static String letterOf(ListEntity entity) {
        String name = indexName(entity);
        if (name.isEmpty()) {
            return "#";
        }
        char first = Character.toUpperCase(name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /** The adapter position of the letter row for letter, or -1 when no entry starts with it. */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < entities.size(); i++) {
            ListEntity entity = entities.get(i);
            if (entity instanceof LetterEntity && ((LetterEntity) entity).letter.equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    public ListEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return entities.get(position) instanceof LetterEntity ? TYPE_LETTER : TYPE_CONTENT;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_LETTER ? onCreateLetterHolder(parent, viewType) : onCreateContentHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ListEntity entity = entities.get(position);
        if (entity instanceof LetterEntity) {
            onBindLetterHolder(holder, (LetterEntity) entity, position);
        } else {
            onBindContentHolder(holder, entity, position);
        }
    }

    public abstract VH onCreateLetterHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateContentHolder(ViewGroup parent, int viewType);

    public abstract void onBindLetterHolder(VH holder, LetterEntity entity, int position);

    public abstract void onBindContentHolder(VH holder, ListEntity entity, int position);

    /** The letter row before a group. */
    public static final class LetterEntity implements ListEntity {
        public final String letter;

        public LetterEntity(String letter) {
            this.letter = letter.toLowerCase(Locale.ROOT);
        }

        @Override
        public String getIndexName() {
            return letter;
        }
    }
}
