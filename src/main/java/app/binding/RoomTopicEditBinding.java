/*
 * View binding for a topic editing layout with title and content inputs and a toolbar. inflate
 * builds the layout from room_topic_edit and hands the root to bind. bind looks up the three
 * children by id and returns a holder, or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;

/**
 * A view binding for a specific layout.
 */
public final class RoomTopicEditBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText topicContentInput;

  @NonNull
  public final EditText topicTitleInput;

  @NonNull
  public final AppToolBar toolbar;


  private RoomTopicEditBinding(@NonNull LinearLayout rootView, @NonNull EditText topicContentInput, @NonNull EditText topicTitleInput, @NonNull AppToolBar toolbar) {
    this.rootView = rootView;
    this.topicContentInput = topicContentInput;
    this.topicTitleInput = topicTitleInput;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static RoomTopicEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTopicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root, not the parent, is what gets bound, while
    // passing parent still applies its layout params. With attachToParent true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.room_topic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTopicEditBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves the missing one for the message. The
    // root must be a LinearLayout, because it is cast on success.
    int id;
    missingId: {
      id = R.id.edt_topic_content;
      EditText topicContentInput = ViewBindings.findChildViewById(rootView, id);
      if (topicContentInput == null) {
        break missingId;
      }

      id = R.id.edt_topic_title;
      EditText topicTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RoomTopicEditBinding((LinearLayout) rootView, topicContentInput, topicTitleInput,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
