/*
 * Shared string constants: the goods ids sent with paid-tool orders, and a key for one stored
 * value.
 */
package com.zalrotia.adcommon.config;

/**
 * Goods ids of the paid tools, as the server prices them, and keys of stored values.
 */
public class AppConstants {
    public static final String cropGoodsId = "crop";
    public static final String compressGoodsId = "compress";
    public static final String cutoutGoodsId = "cutout";
    public static final String cartoonGoodsId = "cartoon";
    /** Key of the cartoon service's access token in MemberUtil. */
    public static final String BAIDU_TOKEN = "baidu_token";
}
