package com.ixmerex.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stored as the view tag by GoodsAdapter, which fills only image, nameText, sellerText, labelText
 * and priceStateText. ProductGridAdapter also fills the right* fields for a row's second item.
 */
public final class GoodsViewHolder
{
	public TextView priceStateText = null;
	public TextView labelText = null;
	public ImageView image = null;
	public TextView nameText = null;
	public TextView brandText = null;
	public TextView sellerText = null;
	public ImageView sellerIcon = null;
	public TextView ratingText = null;
	public View topDivider = null;
	public View bottomDivider = null;
	public ImageView rightImage = null;
	public TextView rightNameText = null;
	public TextView oldPriceText = null;
	public TextView rightSellerText = null;
	public ImageView shopIcon = null;
	public TextView shopText = null;
	public TextView rightPriceStateText = null;
	public TextView rightLabelText = null;
	public View shopLeftDivider = null;
	public View shopRightDivider = null;
	public int viewType = 0;
}
