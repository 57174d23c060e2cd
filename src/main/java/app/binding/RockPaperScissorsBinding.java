/*
 * Plain view binding for a rock-paper-scissors game panel under a RelativeLayout root. The panel
 * holds three choice frames, close and gift icons, two player avatars and names, a game group,
 * confirm and count texts and a players row. bind, the only factory, looks up all thirteen
 * children in turn and returns a binding only when every one is found; otherwise it throws with
 * the first absent id. Callers inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.linkedaudio.channel.R;

public final class RockPaperScissorsBinding {

    /**
     * Kept private; the public fields hold the children that bind found.
     */
    private final RelativeLayout root;
    public final FrameLayout paperLayout;
    public final FrameLayout rockLayout;
    public final FrameLayout scissorsLayout;
    public final ImageView closeIcon;
    public final ImageView giftIcon;
    public final ImageView userHead1;
    public final ImageView userHead2;
    public final RelativeLayout gameGroup;
    public final TextView confirmText;
    public final TextView countText;
    public final TextView name1Text;
    public final TextView name2Text;
    public final LinearLayout playersLayout;

    /**
     * Private so that instances come only from bind, which passes a non-null value for every child
     * field.
     */
    private RockPaperScissorsBinding(RelativeLayout rootView,
                                     FrameLayout paperLayout,
                                     FrameLayout rockLayout,
                                     FrameLayout scissorsLayout,
                                     ImageView closeIcon,
                                     ImageView giftIcon,
                                     ImageView userHead1,
                                     ImageView userHead2,
                                     RelativeLayout gameGroup,
                                     TextView confirmText,
                                     TextView countText,
                                     TextView name1Text,
                                     TextView name2Text,
                                     LinearLayout playersLayout) {
        this.root = rootView;
        this.paperLayout = paperLayout;
        this.rockLayout = rockLayout;
        this.scissorsLayout = scissorsLayout;
        this.closeIcon = closeIcon;
        this.giftIcon = giftIcon;
        this.userHead1 = userHead1;
        this.userHead2 = userHead2;
        this.gameGroup = gameGroup;
        this.confirmText = confirmText;
        this.countText = countText;
        this.name1Text = name1Text;
        this.name2Text = name2Text;
        this.playersLayout = playersLayout;
    }

    public static RockPaperScissorsBinding bind(View rootView) {
        // id is reassigned just before each lookup, so when a lookup fails it already holds that
        // view's id. All the enclosing ifs then skip the return, and control drops to the throw.
        int id = R.id.fl_paper;
        FrameLayout paperLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_paper);
        // Lookups run in a fixed order, from the paper frame to the players row, and only the
        // first missing view is reported. For example, with iv_gift and tv_name2 both absent, the
        // chain stops at iv_gift and the message names iv_gift.
        if (paperLayout != null) {
            id = R.id.fl_rock;
            FrameLayout rockLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_rock);
            if (rockLayout != null) {
                id = R.id.fl_scissors;
                FrameLayout scissorsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_scissors);
                if (scissorsLayout != null) {
                    id = R.id.iv_close;
                    ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
                    if (closeIcon != null) {
                        id = R.id.iv_gift;
                        ImageView giftIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift);
                        if (giftIcon != null) {
                            id = R.id.iv_user_head1;
                            ImageView userHead1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_user_head1);
                            if (userHead1 != null) {
                                id = R.id.iv_user_head2;
                                ImageView userHead2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_user_head2);
                                if (userHead2 != null) {
                                    // rg is taken as a RelativeLayout; if the layout declares
                                    // another view type there, the cast throws ClassCastException
                                    // instead of the missing-view error.
                                    id = R.id.rg;
                                    RelativeLayout gameGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rg);
                                    if (gameGroup != null) {
                                        id = R.id.tv_confirm;
                                        TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
                                        if (confirmText != null) {
                                            id = R.id.tv_count;
                                            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_count);
                                            if (countText != null) {
                                                id = R.id.tv_name1;
                                                TextView name1Text = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name1);
                                                if (name1Text != null) {
                                                    id = R.id.tv_name2;
                                                    TextView name2Text = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name2);
                                                    if (name2Text != null) {
                                                        // The view with id two is bound as playersLayout.
                                                        id = R.id.two;
                                                        LinearLayout playersLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.two);
                                                        if (playersLayout != null) {
                                                            // The root is cast to RelativeLayout without a
                                                            // check, so a different root type fails here, after
                                                            // every child was found.
                                                            return new RockPaperScissorsBinding((RelativeLayout) rootView,
                                                                    paperLayout, rockLayout, scissorsLayout, closeIcon, giftIcon,
                                                                    userHead1, userHead2, gameGroup, confirmText, countText,
                                                                    name1Text, name2Text, playersLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its resource name for the message, and the failure is
        // reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
