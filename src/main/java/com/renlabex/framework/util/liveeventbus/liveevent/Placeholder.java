/*
 * Declares an empty final class with no fields or methods.
 */
package com.renlabex.framework.util.liveeventbus.liveevent;

public final class Placeholder {
}
