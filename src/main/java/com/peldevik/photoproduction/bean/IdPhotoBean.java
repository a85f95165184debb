/*
 * Adds no state of its own: the all-argument constructor fills every PhotoRecord field through its
 * setters, and the empty one leaves them null or false.
 */
package com.peldevik.photoproduction.bean;

/**
 * The stored form of an order (PhotoRecord): the entity of the greenDAO table IdPhotoBeanDao keeps.
 */
public class IdPhotoBean extends PhotoRecord {

    public IdPhotoBean() {
    }

    public IdPhotoBean(Long id, String name, String x_px, String mm, String kb, String money,
                       String url, boolean pay, String time) {
        setId(id);
        setName(name);
        setX_px(x_px);
        setMm(mm);
        setKb(kb);
        setMoney(money);
        setUrl(url);
        setPay(pay);
        setTime(time);
    }
}
