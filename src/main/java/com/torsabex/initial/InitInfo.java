/*
 * Bundles the startup data (three face components, a splash component and an array of splash
 * items) so it can travel in a Parcel or through Java serialization. The Parcel constructor and
 * writeToParcel must handle the five fields in the same order, and CREATOR is the entry point
 * Android uses to rebuild an instance.
 */
package com.torsabex.initial;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 初始化数据包装类
 */
public class InitInfo implements Serializable, Parcelable {

    private FaceComponent faceJson;

    private FaceComponent vipFaceJson;

    private FaceComponent faceJson3;

    private SplashComponent splashVo;


    private SplashItemBean[] startPicList;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must go at the same
     * position in both, or every later field reads the wrong data.
     */
    protected InitInfo(Parcel in) {
        faceJson = in.readParcelable(FaceComponent.class.getClassLoader());
        vipFaceJson = in.readParcelable(FaceComponent.class.getClassLoader());
        faceJson3 = in.readParcelable(FaceComponent.class.getClassLoader());
        splashVo = in.readParcelable(SplashComponent.class.getClassLoader());
        // createTypedArray gives null when a null array was written, so getStartPicList may return
        // null.
        startPicList = in.createTypedArray(SplashItemBean.CREATOR);
    }

    public FaceComponent getFaceJson() {
        return faceJson;
    }

    public FaceComponent getFaceJson3() {
        return faceJson3;
    }

    public SplashComponent getSplashVo() {
        return splashVo;
    }

    public SplashItemBean[] getStartPicList() {
        return startPicList;
    }

    public FaceComponent getVipFaceJson() {
        return vipFaceJson;
    }

    public void setFaceJson(FaceComponent faceJson) {
        this.faceJson = faceJson;
    }

    public void setFaceJson3(FaceComponent faceJson3) {
        this.faceJson3 = faceJson3;
    }

    public void setSplashVo(SplashComponent splashVo) {
        this.splashVo = splashVo;
    }

    public void setStartPicList(SplashItemBean[] startPicList) {
        this.startPicList = startPicList;
    }

    public void setVipFaceJson(FaceComponent vipFaceJson) {
        this.vipFaceJson = vipFaceJson;
    }

    /**
     * Lists only faceJson and splashVo; the other three fields are left out of the text.
     */
    @Override
    public String toString() {
        return "InitInfo{" +
                "faceJson=" + faceJson +
                ", splashVo=" + splashVo +
                '}';
    }

    public static final Creator<InitInfo> CREATOR = new Creator<InitInfo>() {
        @Override
        public InitInfo createFromParcel(Parcel in) {
            return new InitInfo(in);
        }

        @Override
        public InitInfo[] newArray(int size) {
            return new InitInfo[size];
        }
    };

    /**
     * Zero means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(faceJson, flags);
        dest.writeParcelable(vipFaceJson, flags);
        dest.writeParcelable(faceJson3, flags);
        dest.writeParcelable(splashVo, flags);
        dest.writeTypedArray(startPicList, flags);
    }
}
