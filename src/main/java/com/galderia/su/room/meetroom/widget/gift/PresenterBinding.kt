package com.galderia.su.room.meetroom.widget.gift

import android.content.Context

/** The frame of an ordinary gift in the room's gift queue. */
class PresenterBinding(context: Context) : GiftFrameLayout(context)
