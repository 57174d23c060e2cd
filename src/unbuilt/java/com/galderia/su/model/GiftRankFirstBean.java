/*
 * Realm-persisted, serializable holder of three rank strings for day, week and month. Each public
 * getter and setter goes through its realmGet$ or realmSet$ accessor instead of the field. A
 * managed Realm proxy subclass can then override those accessors to read and write the database.
 * On an unmanaged instance the accessors just read and write the plain fields.
 */
package com.galderia.su.model;

import io.realm.RealmObject;
import io.realm.com_galderia_su_model_GiftRankFirstBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class GiftRankFirstBean extends RealmObject implements Serializable, com_galderia_su_model_GiftRankFirstBeanRealmProxyInterface {
    String dayRank;
    String weekRank;
    String monthRank;

    public GiftRankFirstBean() {
        // Managed proxies need their Realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDayRank() {
        return realmGet$dayRank();
    }

    public String getMonthRank() {
        return realmGet$monthRank();
    }

    public String getWeekRank() {
        return realmGet$weekRank();
    }

    public void setDayRank(String dayRank) {
        realmSet$dayRank(dayRank);
    }

    public void setMonthRank(String monthRank) {
        realmSet$monthRank(monthRank);
    }

    public void setWeekRank(String weekRank) {
        realmSet$weekRank(weekRank);
    }

    @Override
    public String toString() {
        // The label says RoomGiftRankFirst, not the class name, and a null rank prints as null
        // inside the quotes.
        return "RoomGiftRankFirst{" +
                "dayRank='" + realmGet$dayRank() + '\'' +
                ", weekRank='" + realmGet$weekRank() + '\'' +
                ", monthRank='" + realmGet$monthRank() + '\'' +
                '}';
    }

    /**
     * These bodies serve unmanaged objects only, and a managed proxy's override returns the stored
     * value instead.
     */
    @Override
    public String realmGet$dayRank() {
        return dayRank;
    }

    @Override
    public String realmGet$monthRank() {
        return monthRank;
    }

    @Override
    public String realmGet$weekRank() {
        return weekRank;
    }

    @Override
    public void realmSet$dayRank(String dayRank) {
        this.dayRank = dayRank;
    }

    @Override
    public void realmSet$monthRank(String monthRank) {
        this.monthRank = monthRank;
    }

    @Override
    public void realmSet$weekRank(String weekRank) {
        this.weekRank = weekRank;
    }
}
