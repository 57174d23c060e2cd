/*
 * Holds the one answer from which a profile's info tab is built. Each field is read through a
 * getter and none is set here, so values come from deserialising the answer. Fields have no
 * initialiser, so a list the answer leaves out stays null and callers must check it. The nested
 * GiftCar describes each owned car with its picture and animation links.
 */
package com.renlabex.live.data.bean.me;

import com.renlabex.live.data.bean.CPInfoBeanReq;
import com.torsabex.user.bean.GiftWallInfo;
import com.torsabex.user.bean.UserInfo;
import com.torsabex.user.bean.UserMedalInfo;

import java.util.List;

/**
 * Answer of /user/v2/propertyAll: the user, the couple, the top supporters, the medals, the cars
 * and one page of the gift wall with the total number of gifts received.
 */
public class PropertyAllBean {
    private UserInfo userInfo;
    private CPInfoBeanReq couple;
    private List<SupporterBean> supporter;
    private List<UserMedalInfo> medal;
    private List<GiftCar> giftCar;
    /**
     * The count of every gift received, kept apart from gift, which holds only the current page of
     * the wall.
     */
    private long totalReciveCount;
    private List<GiftWallInfo> gift;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public CPInfoBeanReq getCouple() {
        return couple;
    }

    public List<SupporterBean> getSupporter() {
        return supporter;
    }

    public List<UserMedalInfo> getMedal() {
        return medal;
    }

    public List<GiftCar> getGiftCar() {
        return giftCar;
    }

    public long getTotalReciveCount() {
        return totalReciveCount;
    }

    public List<GiftWallInfo> getGift() {
        return gift;
    }

    /** One car the user owns; daysRemaining comes as text. */
    public static class GiftCar {
        private int carId;
        private String carName;
        private String picUrl;
        private String vggUrl;
        private String pagUrl;
        private String vapUrl;
        /**
         * Kept as text exactly as sent; nothing here parses it into a number.
         */
        private String daysRemaining;

        public int getCarId() {
            return carId;
        }

        public String getCarName() {
            return carName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getVggUrl() {
            return vggUrl;
        }

        public String getPagUrl() {
            return pagUrl;
        }

        public String getVapUrl() {
            return vapUrl;
        }

        public String getDaysRemaining() {
            return daysRemaining;
        }
    }
}
