/*
 * Final class that declares no members, constants or behavior.
 */
package com.galderia.su.ui.widget.rtlview;

public final class RtlConstants {
}
