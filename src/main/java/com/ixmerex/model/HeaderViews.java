/*
 * Groups a header's title and four image views. All are public and start null until a caller fills
 * them.
 */
package com.ixmerex.model;

import android.widget.ImageView;
import android.widget.TextView;

public final class HeaderViews
{
	public TextView title = null;
	public ImageView leftIcon = null;
	public ImageView centerIcon = null;
	public ImageView rightIcon = null;
	public ImageView badgeIcon = null;
}
