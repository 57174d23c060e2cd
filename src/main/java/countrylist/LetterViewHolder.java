package countrylist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;

/** Holder of a letter row of the country picker. */
public class LetterViewHolder extends RecyclerView.ViewHolder {
    public final TextView letterText;

    public LetterViewHolder(View itemView) {
        super(itemView);
        letterText = itemView.findViewById(R.id.tv_letter);
    }
}
