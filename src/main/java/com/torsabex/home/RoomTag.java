/*
 * Describes one room tag: an id and base name with per-language name variants, picture fields,
 * sort position, flags and free-form extra fields. getName passes the base name and six variants
 * to ViewHelper.pickLanguageText. Parcelable support writes and reads only a subset of the fields,
 * in one fixed order, so writeToParcel and the Parcel constructor must change together.
 */
package com.torsabex.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlabex.live.utils.ViewHelper;

public class RoomTag implements Parcelable {

    /**
     * defPic and optPic are typed Object and are not parcelled, so they are null after a round
     * trip.
     */
    private Object defPic;
    /**
     * nameUR, nameHI, nameTR and nameID are not written to the parcel, so after a round trip
     * getName receives null for those four and only name, nameAR and nameEN keep their values.
     */
    private String nameUR;
    private String nameHI;
    private String nameTR;
    private String nameEN;
    private String nameID;
    private String nameAR;
    private String pict;
    private Object optPic;
    private String name;
    private int id;
    private int seq;
    private boolean status;
    private int type;
    private boolean istop;
    private long createTime;
    private String description;
    private int tmpint;
    private String tmpstr;
    private String children;

    /**
     * Sets only id and name; status and istop stay false, createTime stays 0, and getName receives
     * null for every language variant.
     */
    public RoomTag(int id,String name){
        this.id = id;
        this.name = name;
    }
    public String getTmpstr() {
        return tmpstr;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDefPic(Object defPic) {
        this.defPic = defPic;
    }

    public void setPict(String pict) {
        this.pict = pict;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    // 按当前语言取对应的名称
    public String getName() {
        // Argument order is base name, then EN, AR, UR, TR, HI, ID, the same positions
        // HomeRoom.getRoomTag uses for its tag variants.
        return ViewHelper.pickLanguageText(name,nameEN,nameAR,nameUR,nameTR,nameHI,nameID);
    }

    public void setNameHI(String nameHI) {
        this.nameHI = nameHI;
    }

    public String getNameTR() {
        return nameTR;
    }

    public void setNameTR(String nameTR) {
        this.nameTR = nameTR;
    }

    public String getNameID() {
        return nameID;
    }

    public void setNameID(String nameID) {
        this.nameID = nameID;
    }

    public String getNameHI() {
        return nameHI;
    }

    public String getNameUR() {
        return nameUR;
    }

    public void setNameUR(String nameUR) {
        this.nameUR = nameUR;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public void setIstop(boolean istop) {
        this.istop = istop;
    }

    public void setTmpint(int tmpint) {
        this.tmpint = tmpint;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTmpstr(String tmpstr) {
        this.tmpstr = tmpstr;
    }

    public void setOptPic(Object optPic) {
        this.optPic = optPic;
    }

    public Object getDefPic() {
        return defPic;
    }

    public String getChildren() {
        return children;
    }

    public Object getOptPic() {
        return optPic;
    }

    public int getTmpint() {
        return tmpint;
    }

    public int getType() {
        return type;
    }

    public int getSeq() {
        return seq;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPict() {
        return pict;
    }

    public boolean isIstop() {
        return istop;
    }

    public String getNameAR() {
        return nameAR;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNameAR(String nameAR) {
        this.nameAR = nameAR;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getNameEN() {
        return nameEN;
    }

    public void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes id first and children last; booleans go out as one byte each, 1 for true and 0 for
     * false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nameAR);
        dest.writeString(this.nameEN);
        dest.writeString(this.pict);
        dest.writeInt(this.seq);
        dest.writeInt(this.type);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeByte(this.istop ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createTime);
        dest.writeString(this.description);
        dest.writeInt(this.tmpint);
        dest.writeString(this.tmpstr);
        dest.writeString(this.children);
    }

    /**
     * Reads back in writeToParcel's order; swapping two String reads such as nameAR and nameEN
     * would silently exchange those names, since a Parcel holds no field names.
     */
    protected RoomTag(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.nameAR = in.readString();
        this.nameEN = in.readString();
        this.pict = in.readString();
        this.seq = in.readInt();
        this.type = in.readInt();
        this.status = in.readByte() != 0;
        this.istop = in.readByte() != 0;
        this.createTime = in.readLong();
        this.description = in.readString();
        this.tmpint = in.readInt();
        this.tmpstr = in.readString();
        this.children = in.readString();
    }

    /**
     * Static factory Android uses to rebuild RoomTag objects and arrays from a Parcel.
     */
    public static final Creator<RoomTag> CREATOR = new Creator<RoomTag>() {
        @Override
        public RoomTag createFromParcel(Parcel source) {
            return new RoomTag(source);
        }

        @Override
        public RoomTag[] newArray(int size) {
            return new RoomTag[size];
        }
    };
}
