/*
 * Holds the fields exactly as given. The item overload of alipayOrder leaves goodsId null and
 * priceType 0, while the goods overload fills both and also sets name and price.
 */
package com.zalrotia.adcommon.login;

/**
 * Body of the Alipay order request: what is bought (a priced item by name and price, or a goods
 * id with the price type chosen) and the membership plan (0 for a photo).
 */
public class AllipayRequestBody {
    private String name;
    private String price;
    private String goodsId;
    private int priceType;
    private int vipType;

    public AllipayRequestBody(String name, String price, String goodsId, int priceType, int vipType) {
        this.name = name;
        this.price = price;
        this.goodsId = goodsId;
        this.priceType = priceType;
        this.vipType = vipType;
    }
}
