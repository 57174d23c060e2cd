/*
 * Serializable bean describing a user's medal, with plain getters and setters for its fields.
 * getName and getDesc each pass the default, English and Arabic variants of a text, in that order,
 * to ViewHelper.pickLocalizedText and return its choice. The raw per-language getters return the
 * stored fields unchanged. Primitive fields default to zero until set, while String fields and
 * medalType stay null.
 */
package com.torsabex.user.bean;

import com.renlabex.live.utils.ViewHelper;

import java.io.Serializable;

public class UserMedalInfo implements Serializable {
    //勋章id
    private int medalId;
    //勋章名称
    private String medalName;
    private String medalNameEn;
    private String medalNameAr;
    //勋章描述
    private String medalDesc;
    private String medalDescAr;
    private String medalDescEn;
    //勋章图片
    private String medalImage;
    private String imageUrl;
    //勋章类型
    private Byte medalType;
    private String date;
    private long validDay;
    //过期时间
    private long invalidDay;
    private String pagUrl;
    private String vggUrl;
    private int medalDate;

    public String getDate() {
        return date;
    }

    /**
     * Uses medalDesc, medalDescEn and medalDescAr in that order; call getMedalDesc or its siblings
     * when one specific language is needed.
     */
    public String getDesc() {
        return ViewHelper.pickLocalizedText(medalDesc, medalDescEn, medalDescAr);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getInvalidDay() {
        return invalidDay;
    }

    public int getMedalDate() {
        return medalDate;
    }

    public String getMedalDesc() {
        return medalDesc;
    }

    public String getMedalDescAr() {
        return medalDescAr;
    }

    public String getMedalDescEn() {
        return medalDescEn;
    }

    public int getMedalId() {
        return medalId;
    }

    public String getMedalImage() {
        return medalImage;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getMedalNameAr() {
        return medalNameAr;
    }

    public String getMedalNameEn() {
        return medalNameEn;
    }

    /**
     * Can return null when never set, since the type is a boxed Byte rather than a primitive.
     */
    public Byte getMedalType() {
        return medalType;
    }

    /**
     * Uses medalName, medalNameEn and medalNameAr in that order, matching the argument order used
     * by getDesc.
     */
    public String getName() {
        return ViewHelper.pickLocalizedText(medalName, medalNameEn, medalNameAr);
    }

    public String getPagUrl() {
        return pagUrl;
    }

    public long getValidDay() {
        return validDay;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInvalidDay(long invalidDay) {
        this.invalidDay = invalidDay;
    }

    public void setMedalDate(int medalDate) {
        this.medalDate = medalDate;
    }

    public void setMedalDesc(String medalDesc) {
        this.medalDesc = medalDesc;
    }

    public void setMedalDescAr(String medalDescAr) {
        this.medalDescAr = medalDescAr;
    }

    public void setMedalDescEn(String medalDescEn) {
        this.medalDescEn = medalDescEn;
    }

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public void setMedalId(Integer medalId) {
        this.medalId = medalId;
    }

    public void setMedalImage(String medalImage) {
        this.medalImage = medalImage;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setMedalNameAr(String medalNameAr) {
        this.medalNameAr = medalNameAr;
    }

    public void setMedalNameEn(String medalNameEn) {
        this.medalNameEn = medalNameEn;
    }

    public void setMedalType(Byte medalType) {
        this.medalType = medalType;
    }

    public void setPagUrl(String pagUrl) {
        this.pagUrl = pagUrl;
    }

    public void setValidDay(long validDay) {
        this.validDay = validDay;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }
}
