/*
 * Stand-in for libpag (served, but native only): the classes and members that the app calls,
 * written from those calls. Files are found and read but not decoded; views show a plain
 * placeholder and report their playing to the listeners.
 */
package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A PAG file that was found: Load answers null when it can't be read. Its layers are not decoded,
 * so it has no texts, images or audio of its own; what the app puts in is kept.
 */
public class PAGFile extends PAGComposition {
    private final String path;
    private final Map<Integer, PAGText> texts = new HashMap<>();
    private final Map<Integer, PAGImage> images = new HashMap<>();

    private PAGFile(String path) {
        this.path = path;
    }

    public static PAGFile Load(String path) {
        return path != null && new File(path).canRead() ? new PAGFile(path) : null;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        try (InputStream in = manager.open(fileName)) {
            return new PAGFile("assets://" + fileName);
        } catch (IOException e) {
            return null;
        }
    }

    public int numTexts() {
        return 0;
    }

    public int numImages() {
        return 0;
    }

    public PAGText getTextData(int index) {
        PAGText text = texts.get(index);
        return text == null ? new PAGText() : text;
    }

    public void replaceText(int index, PAGText text) {
        texts.put(index, text);
    }

    public void replaceImage(int index, PAGImage image) {
        images.put(index, image);
    }

    /** The layers of an editable index; one whose bounds are unknown. */
    public PAGLayer[] getLayersByEditableIndex(int editableIndex, int layerType) {
        return new PAGLayer[]{new PAGLayer()};
    }

    /** The file's sound track: none, as nothing is decoded. */
    public java.nio.ByteBuffer audioBytes() {
        return null;
    }

    /** Where the file was loaded from. */
    public String path() {
        return path;
    }
}
