/*
 * Shop that AppConfig.getShopList fills from url, title and img.
 */
package com.ixmerex.model;

/**
 * 品牌团的一个店铺
 *
 */
public final class ShopItem
{
	public String url;
	public String title;
	public String imageUrl;
}
