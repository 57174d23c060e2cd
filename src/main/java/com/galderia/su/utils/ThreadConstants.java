/*
 * An empty final class with no constants, fields or methods.
 */
package com.galderia.su.utils;

public final class ThreadConstants {

}
