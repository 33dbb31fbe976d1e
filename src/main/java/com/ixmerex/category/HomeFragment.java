package com.ixmerex.category;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixmerex.adapter.CategoryAdapter;

import java.util.List;

/**
 * Fragment with a category grid and a tab group. Helper classes reach its package-private fields
 * and the static flag setters.
 */
public final class HomeFragment extends Fragment implements View.OnKeyListener
{
	private GridView gridView;
	CategoryAdapter adapter;
	private RadioGroup tabGroup = null;
	private ImageView sortIcon = null;
	private ImageView filterIcon = null;
	private TextView titleText = null;
	/**
	 * These flags start false. The setters below only ever set them to true; the tasks take back
	 * openPopular and openClearance once they have opened their screen.
	 */
	boolean popularReady = false;
	List popularTitles = null;
	boolean openPopular = false;
	boolean clearanceReady = false;
	List clearanceTitles = null;
	boolean openClearance = false;
	private boolean hidden = false;
	private List pendingItems = null;
	private boolean active = false;

	// Flag setters used by the methods below
	static void markPopularReady(HomeFragment fragment)
	{
		fragment.popularReady = true;
	}

	static void markClearanceReady(HomeFragment fragment)
	{
		fragment.clearanceReady = true;
	}

	static void markOpenClearance(HomeFragment fragment)
	{
		fragment.openClearance = true;
	}

	static void markOpenPopular(HomeFragment fragment)
	{
		fragment.openPopular = true;
	}

	// The popular titles are ready
	final void showPopularItems()
	{
		markPopularReady(this);
	}

	// Asks the view's own load of the popular titles to open their screen when they come
	final void loadPopularItems()
	{
		markOpenPopular(this);
	}

	// The clearance titles are ready
	final void showClearanceItems()
	{
		markClearanceReady(this);
	}

	// Asks the view's own load of the clearance titles to open their screen when they come
	final void loadClearanceItems()
	{
		markOpenClearance(this);
	}

	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Both tasks start on every view creation, so a recreated view loads again.
		new LoadCategoriesTask(this).execute(new String[] { "" });
		new LoadItemsTask(this).execute(new String[] { "" });
		View view = inflater.inflate(2130903061, container, false);
		this.titleText = ((TextView)view.findViewById(2131230790));
		this.titleText.setOnClickListener(new FilterClickListener(this));
		this.gridView = ((GridView)view.findViewById(2131230802));
		this.sortIcon = ((ImageView)view.findViewById(2131230800));
		this.filterIcon = ((ImageView)view.findViewById(2131230801));
		this.tabGroup = ((RadioGroup)view.findViewById(2131230791));
		// The application context keeps the adapter from holding on to the activity.
		this.adapter = new CategoryAdapter(getActivity().getApplicationContext(), new ItemBindListener(this));
		this.adapter.swapSelected(1);
		// Color 0 is fully transparent, which hides the grid's selection highlight.
		this.gridView.setSelector(new ColorDrawable(0));
		this.gridView.setAdapter(this.adapter);
		this.tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
		return view;
	}

	/**
	 * Returning false leaves every key event to normal handling.
	 */
	public final boolean onKey(View v, int keyCode, KeyEvent event)
	{
		return false;
	}
}
