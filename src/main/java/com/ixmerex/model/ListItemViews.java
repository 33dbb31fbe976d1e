/*
 * Groups one icon and seven text views of a list row. All are public and start null, so the
 * creating code fills only the ones it needs.
 */
package com.ixmerex.model;

import android.widget.ImageView;
import android.widget.TextView;

public final class ListItemViews
{
	public ImageView icon = null;
	public TextView titleText = null;
	public TextView priceText = null;
	public TextView subtitleText = null;
	public TextView countText = null;
	public TextView timeText = null;
	public TextView statusText = null;
	public TextView extraText = null;
}
