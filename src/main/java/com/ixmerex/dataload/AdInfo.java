/*
 * Immutable value holding four strings about an ad: an image, a link, advertisement text and a
 * package name. Each is set once in the constructor and is only read through the getters.
 */
package com.ixmerex.dataload;

/**
 * 启动页的广告信息
 *
 */
public final class AdInfo
{
	private final String img;
	private final String url;
	private final String advertisement;
	private final String packageName;

	public AdInfo(String img, String url, String advertisement, String packageName)
	{
		this.img = img;
		this.url = url;
		this.advertisement = advertisement;
		this.packageName = packageName;
	}

	public final String getImg() { return this.img; }

	public final String getUrl() { return this.url; }

	public final String getAdvertisement() { return this.advertisement; }

	public final String getPackageName() { return this.packageName; }
}
