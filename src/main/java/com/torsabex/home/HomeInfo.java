/*
 * The hot-rooms page payload: two room lists and a banner list, each with a plain getter and
 * setter. Every list starts as null and is filled only by a setter or by deserialization.
 */
package com.torsabex.home;

import java.io.Serializable;
import java.util.List;

/**
 * The hot-rooms page: its rooms (hot first, then the rest) and its banners.
 */
public class HomeInfo implements Serializable {

    /**
     * Null unless set, so callers must check before iterating. The setters store the list passed
     * in as is.
     */
    private List<HomeRoom> hotRooms;
    private List<HomeRoom> listRoom;
    private List<BannerInfo> banners;

    public List<HomeRoom> getHotRooms() {
        return hotRooms;
    }

    public void setHotRooms(List<HomeRoom> hotRooms) {
        this.hotRooms = hotRooms;
    }

    public List<HomeRoom> getListRoom() {
        return listRoom;
    }

    public void setListRoom(List<HomeRoom> listRoom) {
        this.listRoom = listRoom;
    }

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }
}
