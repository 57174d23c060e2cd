package com.renlabex.framework.util.util.file;

/**
 * Base of the file helpers in this package; TempFiles builds on it.
 */
public class FileUtils2 {
}
