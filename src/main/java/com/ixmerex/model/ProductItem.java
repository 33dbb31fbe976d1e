/*
 * Product record filled from JSON or the wishlist; any instance also serves as a price comparator.
 */
package com.ixmerex.model;

import java.util.Comparator;

/**
 * 一个商品（也用作分类行和比价行）；profit 为比价的差价文本
 *
 */
public final class ProductItem implements Comparator<ProductItem>
{
	public String id;
	public String title;
	public String name;
	public String imageUrl;
	public String seller;
	public String label;
	public String originalPrice;
	public String price;
	public String profit;

	// 按价格的数值从低到高
	public final int compare(ProductItem lhs, ProductItem rhs)
	{
		// Compares numbers, so "9.9" sorts before "19"; an empty or non-numeric price throws
		// NumberFormatException.
		return Double.compare(Double.parseDouble(lhs.price), Double.parseDouble(rhs.price));
	}
}
