/*
 * Binds a list of ProductItem entries to item views. getView either reuses a recycled view's
 * GoodsViewHolder from its tag or inflates a new view and stores a holder on it. It then fills the
 * image, seller, name, label and a price-state badge from the item at that position, and attaches
 * an ItemOpenListener. getCount and getItem read the list directly, so items must be set before
 * the view asks for a count.
 */
package com.ixmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.model.GoodsViewHolder;
import com.ixmerex.model.ProductItem;
import com.ixmerex.util.ItemOpenListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class GoodsAdapter extends BaseAdapter
{
	private Context context = null;
	/**
	 * Public and read on every call. getView casts each element to ProductItem, so the list must
	 * hold only ProductItem objects.
	 */
	public List items = null;

	public GoodsAdapter(Context context, List items)
	{
		this.context = context;
		this.items = items;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		// The position doubles as the id, so an item's id changes whenever the list order changes.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		GoodsViewHolder holder = null;
		String priceState = "";
		// A non-null convertView was inflated by the else branch, which is the only place the
		// holder is stored as its tag. Both branches then bind the same fields in the same way.
		if (convertView != null)
		{
			holder = (GoodsViewHolder)convertView.getTag();
			ImageLoader.getInstance().displayImage(((ProductItem)this.items.get(position)).imageUrl, holder.image);
			holder.sellerText.setText(((ProductItem)this.items.get(position)).seller);
			holder.nameText.setText(((ProductItem)this.items.get(position)).name);
			// The sign of profit picks one of three prefixes and backgrounds. For example, -3.0
			// takes the last branch.
			Double profit = Double.valueOf(((ProductItem)this.items.get(position)).profit);
			// Positive: cheaper, zero: same price, negative: more expensive
			if (profit > 0)
			{
				priceState = "\u7701" + profit;
				holder.priceStateText.setBackgroundResource(2130837516);
			}
			else if (profit == 0)
			{
				priceState = "\u4ef7\u683c\u6301\u5e73";
				holder.priceStateText.setBackgroundResource(2130837515);
			}
			else
			{
				// Negating keeps the shown amount positive: a profit of -3.0 is shown as 3.0 after
				// the prefix.
				priceState = "\u8d35" + -profit;
				holder.priceStateText.setBackgroundResource(2130837514);
			}
			holder.priceStateText.setText(priceState);
			holder.labelText.setText(((ProductItem)this.items.get(position)).label);
		}
		else
		{
			convertView = LayoutInflater.from(this.context).inflate(2130903084, null);
			holder = new GoodsViewHolder();
			holder.image = ((ImageView)convertView.findViewById(2131230856));
			holder.nameText = ((TextView)convertView.findViewById(2131230857));
			holder.sellerText = ((TextView)convertView.findViewById(2131230878));
			holder.labelText = ((TextView)convertView.findViewById(2131230879));
			holder.priceStateText = ((TextView)convertView.findViewById(2131230880));
			ImageLoader.getInstance().displayImage(((ProductItem)this.items.get(position)).imageUrl, holder.image);
			holder.sellerText.setText(((ProductItem)this.items.get(position)).seller);
			holder.nameText.setText(((ProductItem)this.items.get(position)).name);
			Double profit = Double.valueOf(((ProductItem)this.items.get(position)).profit);
			if (profit > 0)
			{
				priceState = "\u7701" + profit;
				holder.priceStateText.setBackgroundResource(2130837516);
			}
			else if (profit == 0)
			{
				priceState = "\u4ef7\u683c\u6301\u5e73";
				holder.priceStateText.setBackgroundResource(2130837515);
			}
			else
			{
				priceState = "\u8d35" + -profit;
				holder.priceStateText.setBackgroundResource(2130837514);
			}
			holder.priceStateText.setText(priceState);
			holder.labelText.setText(((ProductItem)this.items.get(position)).label);
			convertView.setTag(holder);
		}
		// The listener is replaced on every bind, recycled or not. A reused view therefore opens
		// the item now at this position, not the one it first showed.
		convertView.setOnClickListener(new ItemOpenListener(this.context, (ProductItem)this.items.get(position)).withClickIndex(100));
		return convertView;
	}
}
