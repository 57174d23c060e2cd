/*
 * Toolbar with a centred title and a right-hand text view, where setting the right text also shows
 * or hides that view.
 */
package app.titleview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class TitleToolbar extends Toolbar implements View.OnClickListener {
    private TextView titleView;
    private TextView rightTextView;

    public interface OnRightTextClickListener {
    }

    public TitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void setOnRightTextClickListener(OnRightTextClickListener onRightTextClickListener) {
    }

    public void setCenterTitle(int titleId) {
        // The int overload takes a string resource id, not literal text.
        this.titleView.setText(titleId);
    }

    public void setCenterTitle(CharSequence charSequence) {
        // Accepts any CharSequence, so styled text keeps its spans.
        this.titleView.setText(charSequence);
    }

    public void setRightText(CharSequence charSequence) {
        // Null or empty text hides the right view. Any other text shows it.
        this.rightTextView.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
        this.rightTextView.setText(charSequence);
    }
}
