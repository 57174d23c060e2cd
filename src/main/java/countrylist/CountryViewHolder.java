package countrylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;

/** Holder of a country row of the country picker: flag, name and divider. */
public class CountryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView flag;
    public final TextView nameText;
    public final View divider;

    public CountryViewHolder(View itemView) {
        super(itemView);
        flag = itemView.findViewById(R.id.iv_country_flag);
        nameText = itemView.findViewById(R.id.tv_country_name);
        divider = itemView.findViewById(R.id.v_country_divider);
    }
}
