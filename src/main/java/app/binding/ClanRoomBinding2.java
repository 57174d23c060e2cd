/*
 * Defines the views and the room variable of a clan room item's data binding. A concrete subclass
 * supplies the views and implements setRoom. That method is expected to store the room in mRoom
 * and refresh the name, count, level and tag texts and the images.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galderia.su.ui.me.clan.ClanSimpleRoom;
import com.galderia.su.ui.widget.ClanView;
import com.galderia.su.utils.CustomRoundAngleImageView;

public abstract class ClanRoomBinding2 extends ViewDataBinding {
   /**
    * Holds the last room passed to setRoom, and stays null until then.
    */
   protected ClanSimpleRoom mRoom;
   public final ClanView clanView;
   public final ImageView avatarImage;
   public final CustomRoundAngleImageView roundImage;
   public final TextView nameText;
   public final TextView countText;
   public final TextView levelText;
   public final TextView tagText;

   /**
    * Takes the clan badge view, the plain and rounded images, and four text views, in the order
    * the concrete binding finds them.
    */
   protected ClanRoomBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              ClanView clanView, ImageView avatarImage,
                              CustomRoundAngleImageView roundImage, TextView nameText, TextView countText,
                              TextView levelText, TextView tagText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.clanView = clanView;
      this.avatarImage = avatarImage;
      this.roundImage = roundImage;
      this.nameText = nameText;
      this.countText = countText;
      this.levelText = levelText;
      this.tagText = tagText;
   }

   /**
    * Is the only entry point this class offers for supplying data; the concrete binding decides
    * when the views are updated.
    */
   public abstract void setRoom(ClanSimpleRoom room);
}
