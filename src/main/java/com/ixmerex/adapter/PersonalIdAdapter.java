/*
 * Backs a list of four fixed person-type labels. The count, the item and the view all index the
 * same array, and the item id is the position itself, so positions 0 to 3 are the only values a
 * tap can yield. A row reuses the recycled TextView when one is given and inflates a new one only
 * otherwise.
 */
package com.ixmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmerex.jiukuaijiu.R;

/**
 * The four person types, in MineFragment's order: a cell's position is its "personid".
 */
public final class PersonalIdAdapter extends BaseAdapter
{
	private String[] personNames = { "美女", "辣妈", "帅哥", "屌丝" };
	Context context;

	public PersonalIdAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public final int getCount()
	{
		return personNames.length;
	}

	@Override
	public final Object getItem(int position)
	{
		return personNames[position];
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// The row layout's root must be a TextView, since both recycled and inflated cells are
		// cast to it.
		TextView cell = (TextView)convertView;
		if (cell == null)
			cell = (TextView)LayoutInflater.from(context).inflate(R.layout.adapter_item_person, parent, false);
		cell.setText(personNames[position]);
		return cell;
	}
}
