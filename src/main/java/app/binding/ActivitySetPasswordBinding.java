/*
 * Wraps the set-password screen's inflated layout and gives direct typed access to its toolbar,
 * three password fields, two image views, the save button and the text views. Callers either call
 * an inflate overload, which inflates the layout and passes the root to bind, or call bind on an
 * existing root. bind looks up every required child before building the object, so a binding only
 * exists when all nine views were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;

public final class ActivitySetPasswordBinding {

   /**
    * Kept private and exposed only through getRoot; bind casts the inflated root to
    * ConstraintLayout, so a root of any other type throws ClassCastException.
    */
   private final ConstraintLayout rootView;

   public final TextView btnSave;

   public final EditText confirmNewPw;

   /**
    * Filled from the view whose id is R.id.forget, not from an id matching this field name.
    */
   public final TextView forgetText;

   public final ImageView ivIsShow;

   public final ImageView ivIsShowAgain;

   public final EditText newPw;

   public final EditText oldPw;

   public final TextView pdRule;

   public final AppToolBar toolbar;

   private ActivitySetPasswordBinding(ConstraintLayout rootView, TextView btnSave,
                                      EditText confirmNewPw, TextView forgetText, ImageView ivIsShow,
                                      ImageView ivIsShowAgain, EditText newPw, EditText oldPw, TextView pdRule,
                                      AppToolBar toolbar) {
      this.rootView = rootView;
      this.btnSave = btnSave;
      this.confirmNewPw = confirmNewPw;
      this.forgetText = forgetText;
      this.ivIsShow = ivIsShow;
      this.ivIsShowAgain = ivIsShowAgain;
      this.newPw = newPw;
      this.oldPw = oldPw;
      this.pdRule = pdRule;
      this.toolbar = toolbar;
   }

   /**
    * Returns the ConstraintLayout that bind received, which is the view an activity would pass to
    * setContentView.
    */
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Inflates with no parent and no attach, so the root gets no layout params from a parent.
    */
   public static ActivitySetPasswordBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent must be non-null when attachToParent is true, because addView is then called on it.
    */
   public static ActivitySetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
      // Always inflates with attach set to false and adds the root by hand afterwards. Passing
      // parent still lets the inflater build layout params from it, while the manual addView keeps
      // the returned root pointing at the layout's own root and not at parent.
      View root = inflater.inflate(R.layout.activity_set_password, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Finds each child by id in a fixed order and throws on the first one that is missing.
    */
   public static ActivitySetPasswordBinding bind(View rootView) {
      // Holds the id of the lookup in progress, so after a break it names exactly the view that
      // was not found.
      int id;
      // The labeled block is left either by return, when all views exist, or by break, which falls
      // through to the exception. For example, if btnSave and confirmNewPw are found but
      // R.id.forget is not, id is R.id.forget at the break, and the message ends with that id's
      // full resource name.
      missingId: {
         id = R.id.btnSave;
         TextView btnSave = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btnSave);
         if (btnSave == null) {
            break missingId;
         }

         id = R.id.confirmNewPw;
         EditText confirmNewPw = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.confirmNewPw);
         if (confirmNewPw == null) {
            break missingId;
         }

         id = R.id.forget;
         TextView forgetText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.forget);
         if (forgetText == null) {
            break missingId;
         }

         id = R.id.iv_is_show;
         ImageView ivIsShow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_is_show);
         if (ivIsShow == null) {
            break missingId;
         }

         id = R.id.iv_is_show_again;
         ImageView ivIsShowAgain = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_is_show_again);
         if (ivIsShowAgain == null) {
            break missingId;
         }

         id = R.id.newPw;
         EditText newPw = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.newPw);
         if (newPw == null) {
            break missingId;
         }

         id = R.id.oldPw;
         EditText oldPw = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.oldPw);
         if (oldPw == null) {
            break missingId;
         }

         id = R.id.pd_rule;
         TextView pdRule = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.pd_rule);
         if (pdRule == null) {
            break missingId;
         }

         id = R.id.toolbar;
         AppToolBar toolbar = (AppToolBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
         if (toolbar == null) {
            break missingId;
         }

         return new ActivitySetPasswordBinding((ConstraintLayout) rootView, btnSave, confirmNewPw,
                 forgetText, ivIsShow, ivIsShowAgain, newPw, oldPw, pdRule, toolbar);
      }
      // getResourceName turns the numeric id into its package:type/entry name so the message is
      // readable; it runs only on the failure path.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
