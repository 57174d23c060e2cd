/*
 * Declares an empty final class with no fields or methods.
 */
package com.galderia.su.room.meetroom.fragment;

public final class FragmentPlaceholderW {
}
