/*
 * Holds a face package as FaceServiceImpl parses it: its version, which names the folder the
 * pictures go to, the zip's MD5 and URL, and the faces it contains.
 */
package com.torsabex.room.face;

import java.io.Serializable;
import java.util.List;

public class FaceListInfo implements Serializable {

    private int version;
    private String zipMd5;
    private String zipUrl;
    /**
     * A null list makes FaceServiceImpl drop the whole package.
     */
    private List<FaceInfo> faces;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getZipMd5() {
        return zipMd5;
    }

    public void setZipMd5(String zipMd5) {
        this.zipMd5 = zipMd5;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public List<FaceInfo> getFaces() {
        return faces;
    }

    public void setFaces(List<FaceInfo> faces) {
        this.faces = faces;
    }
}
