/*
 * Describes one face and how to play it: its id and name, the pinyin key and folder its PNG frames
 * live under, the frame ranges and durations of its animation and result, and whether it is a
 * noble face. FaceServiceImpl sets picturesRootDirectory when a list arrives, uses the durations
 * to time isShowingFace, draws random results from the result range and filters out noble faces;
 * getFacePath joins the folder and pinyin into a frame file path.
 */
package com.torsabex.room.face;

import java.io.Serializable;

public class FaceInfo implements Serializable {

    /**
     * Matched against RoomInfo.hideFace, FaceReceiveInfo.faceId and the id passed to
     * findFaceInfoById.
     */
    private int id;
    private String name;
    private String pinyin;
    private int iconImageIndex;
    private int animationIndexStart;
    private int animationIndexEnd;
    /**
     * FaceServiceImpl holds isShowingFace for animationDuration times max(1, repeatCount) plus
     * resultDuration, as handler milliseconds.
     */
    private int animationDuration;
    private int repeatCount;
    /**
     * Non-zero lets a drawn result value appear more than once; 0 makes each of the resultCount
     * values distinct.
     */
    private int repeat;
    /**
     * Results are drawn from resultIndexStart to resultIndexEnd inclusive, resultCount of them; a
     * resultCount of 0 means the face sends no results.
     */
    private int resultIndexStart;
    private int resultIndexEnd;
    private int resultCount;
    private int resultDuration;
    private int displayType;
    /**
     * Noble faces are never returned by getFaceInfos.
     */
    private boolean nobleFace;
    private String picturesRootDirectory;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getIconImageIndex() {
        return iconImageIndex;
    }

    public void setIconImageIndex(int iconImageIndex) {
        this.iconImageIndex = iconImageIndex;
    }

    public int getAnimationIndexStart() {
        return animationIndexStart;
    }

    public void setAnimationIndexStart(int animationIndexStart) {
        this.animationIndexStart = animationIndexStart;
    }

    public int getAnimationIndexEnd() {
        return animationIndexEnd;
    }

    public void setAnimationIndexEnd(int animationIndexEnd) {
        this.animationIndexEnd = animationIndexEnd;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getResultIndexStart() {
        return resultIndexStart;
    }

    public void setResultIndexStart(int resultIndexStart) {
        this.resultIndexStart = resultIndexStart;
    }

    public int getResultIndexEnd() {
        return resultIndexEnd;
    }

    public void setResultIndexEnd(int resultIndexEnd) {
        this.resultIndexEnd = resultIndexEnd;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public int getResultDuration() {
        return resultDuration;
    }

    public void setResultDuration(int resultDuration) {
        this.resultDuration = resultDuration;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public boolean isNobleFace() {
        return nobleFace;
    }

    public void setNobleFace(boolean nobleFace) {
        this.nobleFace = nobleFace;
    }

    public String getPicturesRootDirectory() {
        return picturesRootDirectory;
    }

    public void setPicturesRootDirectory(String picturesRootDirectory) {
        this.picturesRootDirectory = picturesRootDirectory;
    }

    /** Picture number index of this face, in the folder that the face package was unpacked to. */
    public String getFacePath(int index) {
        // Example: root /x/faces/3, pinyin smile and index 4 give /x/faces/3/smile_4.png; a null
        // root or pinyin is written as the text null.
        return picturesRootDirectory + "/" + pinyin + "_" + index + ".png";
    }
}
