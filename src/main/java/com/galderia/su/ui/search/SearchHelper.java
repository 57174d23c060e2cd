/*
 * Declares an empty final class with no fields or methods.
 */
package com.galderia.su.ui.search;

public final class SearchHelper {
}
