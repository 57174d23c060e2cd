/* Stand-in for the TakePhoto library that the app carries under com.wsph.takephoto (not served): only the members the app calls. */
package com.wsph.takephoto.model;

import java.util.ArrayList;
import java.util.List;

public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    public static TResult of(TImage image) {
        TResult result = new TResult();
        result.images.add(image);
        return result;
    }

    public List<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
