/*
 * Binding helpers that style TextView and View instances: backgrounds are chosen by resource name
 * or tag keyword, medal icons are drawn inline as image spans, level and VIP widgets receive their
 * numbers, and visibility follows a boolean.
 */
package app.binding.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.VipTagView;
import span.ImageLoadingSpan;

import java.util.Arrays;
import java.util.Locale;

/**
 * <p> View的绑定 </p>
 *
 */
public class ViewBindingAdapters {

  /**
   * The name is only checked for existence. If a drawable with that name exists and isConfirm is
   * false, a fixed selected-button shape is set; otherwise the background is cleared, so an
   * unknown name gives no background.
   */
  public static void setBackgroundByName(TextView view, boolean isConfirm, String name) {
      int drawableId = view.getResources().getIdentifier(name, "drawable", view.getContext().getPackageName());
      if (drawableId > 0 && !isConfirm) {
          view.setBackgroundResource(R.drawable.shape_login_button_selected);
      } else {
          view.setBackground(null);
      }
  }


  public static void setCharmLevel(LevelView levelView, int level) {
      levelView.setCharmLevel(level);
  }

  /**
   * The list is split on ';' and each non-empty part becomes one placeholder word covered by an
   * ImageLoadingSpan that loads that URL, sized square from one dimension. For example, "a;;b"
   * gives two icons. An empty or null list leaves the view's text and visibility untouched.
   */
  public static void setMedalText(TextView tv, String medalList) {
      if (!TextUtils.isEmpty(medalList)) {
          SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
          String medalUrls[] = medalList.split(";");
          for (int i = 0; i < medalUrls.length; i++) {
              if (!TextUtils.isEmpty(medalUrls[i])){
                  spannableStringBuilder.append("avatar_placeholder");
                  // start and end cover exactly the placeholder just appended.
                  // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appended text outside the span.
                  int start=spannableStringBuilder.toString().length()-"avatar_placeholder".length();
                  int end=spannableStringBuilder.toString().length();
                  ImageLoadingSpan imageLoadingSpan = new ImageLoadingSpan(tv.getContext(), medalUrls[i], tv, true);
                  imageLoadingSpan.setWidth(tv.getContext().getResources().getDimensionPixelOffset(R.dimen.medalType_icon_width));
                  imageLoadingSpan.setHeight(tv.getContext().getResources().getDimensionPixelOffset(R.dimen.medalType_icon_width));
                  spannableStringBuilder.setSpan(imageLoadingSpan,start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                  spannableStringBuilder.append("");
              }
          }
          tv.setVisibility(View.VISIBLE);
          tv.setText(spannableStringBuilder);
      }
  }



  public static void setVipTag(VipTagView vipTagView, int vipId) {
      vipTagView.setVipTag(vipId);
  }

  public static void setExperLevel(LevelView levelView, int level) {
      levelView.setExperLevel(level);
  }
  /**
   * The tag is lowered with the English locale, so the match does not depend on the device
   * language. A known tag uses the drawable "bg_pink_" plus the lowered tag and keeps the original
   * text; for example, "Game" gives bg_pink_game showing "Game". An unknown tag gets bg_pink with
   * the text "Friends". A null tag throws at toLowerCase.
   */
  public static void setTagBackground(TextView textView, String tag) {
      String tags[] = new String[] { "soccer", "koran", "game", "chat", "sing" ,"friends","hot"};
      String loweTag = tag.toLowerCase(Locale.ENGLISH);
      if (Arrays.asList(tags).contains(loweTag)) {
          int drawableId = textView.getContext().getResources().getIdentifier("bg_pink_" + loweTag, "drawable", textView.getContext().getPackageName());
          textView.setBackgroundResource(drawableId);
          textView.setText(tag);
      } else {
          textView.setBackgroundResource(textView.getContext().getResources().getIdentifier("bg_pink", "drawable", textView.getContext().getPackageName()));
          textView.setText("Friends");
      }
  }
  /**
   * GONE gives up the view's layout space, while INVISIBLE in the next method keeps it.
   */
  public static void setVisibleOrGone(View view, boolean isVisible) {
      view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  public static void setVisibleOrInvisible(View view, boolean isVisible) {
      view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
}


}
