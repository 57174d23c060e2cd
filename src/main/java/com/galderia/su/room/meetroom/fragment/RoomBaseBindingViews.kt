/*
 * Gives the generic fields of RoomBaseBinding readable names as extension properties, so the
 * team-PK code can reach its views without knowing the layout's order. Each property is a plain
 * getter that returns a binding field. The exception is gameListView, which wraps its container in
 * a new RecentGames on each read. The AvatarAndDecorationView extension adds an optional fallback
 * picture on top of the view's own bind.
 */
package com.galderia.su.room.meetroom.fragment

import android.view.View
import app.binding.RoomBaseBinding
import com.widget.AvatarAndDecorationView

/*
 * The views of the room layout (fragment_av_room_game) under the names MeetPartyRoomFragmentKt
 * reads them by; RoomBaseBinding holds them under their layout order.
 */
internal val RoomBaseBinding.tvBrabeZaTime get() = textView21
internal val RoomBaseBinding.ivBrabeZaQna get() = imageView15
internal val RoomBaseBinding.ivBrabeZaStartTip get() = imageView17
internal val RoomBaseBinding.rvBrabeZa get() = microView
/**
 * A new wrapper is made on each access; it holds no state besides the view.
 */
internal val RoomBaseBinding.gameListView get() = RecentGames(frameLayout2)
internal val RoomBaseBinding.svgaBrabeZaProgressStrike get() = svgaImage7
internal val RoomBaseBinding.svgaBrabeZaStrikeCountdown get() = svgaImage9
internal val RoomBaseBinding.svgaBrabeZaCountdown get() = svgaImage6
internal val RoomBaseBinding.svgaBrabeZaAnim get() = svgaImage8
internal val RoomBaseBinding.svgaProgressMiddle get() = svgaImage
internal val RoomBaseBinding.tvStrikeCountdown get() = textView20
internal val RoomBaseBinding.tvCountdown get() = textView18
internal val RoomBaseBinding.tvPkValue get() = textView17
internal val RoomBaseBinding.tvGiftTip get() = textView19
internal val RoomBaseBinding.viewPkBarMain get() = constraintLayout3
internal val RoomBaseBinding.viewPkBarSub get() = imageView13
internal val RoomBaseBinding.ivRedWin get() = imageView16
internal val RoomBaseBinding.ivBlueWin get() = imageView14
internal val RoomBaseBinding.tvRedScore get() = rTextView2
internal val RoomBaseBinding.tvBlueScore get() = rTextView
internal val RoomBaseBinding.ivRedMvp get() = avatarView2
internal val RoomBaseBinding.ivBlueMvp get() = avatarView
internal val RoomBaseBinding.tvRedNick get() = textView12
internal val RoomBaseBinding.tvBlueNick get() = textView5
internal val RoomBaseBinding.viewGameLeft get() = relativeLayout
internal val RoomBaseBinding.viewGameRight get() = relativeLayout4

/** The room's recent-game row (layourtRecentGameContainer): shown once the room has games. */
internal class RecentGames(val container: View) {
    fun refresh() {
        // Only shows the row; nothing here hides it again.
        container.visibility = View.VISIBLE
    }
}

/**
 * Binds a team-PK MVP seat: the supporter's avatar (defaultDrawable while there is none) and
 * headwear.
 */
internal fun AvatarAndDecorationView.bind(
    avatar: String?,
    headwearPic: String?,
    headwearPagUrl: String?,
    headwearVggUrl: String?,
    defaultDrawable: Int = 0
) {
    // Resolves to the view's own five-argument bind, because in Kotlin a member function wins over
    // an extension with the same signature. The fallback is applied afterwards.
    bind(avatar, headwearPic, headwearPagUrl, headwearVggUrl, 0)
    // The fallback is set only when there is no avatar and a drawable was given. An empty string
    // counts as no avatar, so an empty or null avatar with defaultDrawable set shows that
    // drawable.
    if (avatar.isNullOrEmpty() && defaultDrawable != 0) {
        ivAvatar.setImageResource(defaultDrawable)
    }
}
