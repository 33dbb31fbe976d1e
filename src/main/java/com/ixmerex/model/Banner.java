/*
 * Home banner that AppConfig.fetchBanners fills from title, img and url.
 */
package com.ixmerex.model;

/**
 * 首页的横幅图片
 *
 */
public final class Banner
{
	public String title;
	public String imageUrl;
	public String linkUrl;
}
