/*
 * Binds a list of ProductItem objects to rows in one of two layouts chosen by displayMode, which
 * is read from the shared preference "displaymode" with a default of 1. In mode 1 row i shows
 * items 2i and 2i+1; in mode 0 row i shows item i alone. getView either builds a row and caches
 * its child views in a GoodsViewHolder tag, or rebinds a recycled row through that cache, and the
 * tag's viewType decides whether a recycled row may be reused. Each bind attaches a new
 * ItemOpenListener carrying clickIndex for the product now shown.
 */
package com.ixmerex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmerex.jiukuaijiu.R;
import com.ixmerex.model.GoodsViewHolder;
import com.ixmerex.model.ProductItem;
import com.ixmerex.util.AppConfig;
import com.ixmerex.util.ItemOpenListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class ProductGridAdapter extends BaseAdapter
{
  private Context context = null;
  /**
   * 0 gives one product per row and 1 gives two; because this field is public and can change
   * between binds, getView compares it with each recycled row's viewType.
   */
  public int displayMode = 1;
  /**
   * Raw list whose elements are cast to ProductItem on each read, so an element of any other type
   * throws ClassCastException.
   */
  public List items = null;
  /**
   * Copied once from AppConfig at construction and used only to size the two-column images.
   */
  private int screenWidth = 0;
  private boolean pendingFlag = false;
  private int clickIndex = 0;
  
  public ProductGridAdapter(Context context, List items)
  {
	this.context = context;
	this.items = items;
	displayMode = AppConfig.sharedPreferences.getInt("displaymode", 1);
	this.screenWidth = AppConfig.screenWidth;
  }
  
  /**
   * Stored for each ItemOpenListener created afterwards; rows already bound keep the value they
   * were given until they are rebound. Returns this so the call can be chained after the
   * constructor.
   */
  public final ProductGridAdapter setClickIndex(int clickIndex)
  {
	this.clickIndex = clickIndex; 
	return this;
  }
  
  @Override
  public final int getCount()
  {
	// For n items, mode 0 gives n rows and mode 1 rounds up, e.g. 5 items give 3 rows with the
	// last one holding only item 4. An empty list gives 0 rows, so items.get(0) below is never
	// reached for an empty list.
	if (displayMode == 0)
	  return this.items.size();
	else
	  // two items per row
	  return (this.items.size() + 1) / 2;
  }

  @Override
  public final Object getItem(int paramInt)
  {
	return null;
  }

  @Override
  public final long getItemId(int paramInt)
  {
	return paramInt;
  }

  @Override
  public final View getView(int index, View provideView, ViewGroup paramViewGroup)
  {
	// A recycled row is reused only if it was built for the current displayMode; otherwise a new
	// one is inflated, so one layout's holder is never bound as the other's. The cast expects
	// every view passed in to come from this adapter with a GoodsViewHolder tag.
	if ((provideView == null) || (((GoodsViewHolder)provideView.getTag()).viewType != displayMode))
	{
	  if (displayMode == 1)
	  {
		provideView = LayoutInflater.from(this.context).inflate(R.layout.adapter_item_twolist, paramViewGroup, false);
		GoodsViewHolder gvh = new GoodsViewHolder();
		
		ImageView localImageView = (ImageView)provideView.findViewById(R.id.img_item_listimg);
		// Image height is half the screen width minus 10 pixels, e.g. 1080 gives 530; the same
		// params object is also applied to the right-hand image.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth / 2 - 10);
		localImageView.setLayoutParams(params);
		ImageLoader.getInstance().displayImage(((ProductItem)items.get(index * 2)).imageUrl, localImageView);
		gvh.image = localImageView;
		
		TextView localTextView1 = ((TextView)provideView.findViewById(R.id.txt_item_listname));
		localTextView1.setText(((ProductItem)this.items.get(index * 2)).name);
		gvh.nameText = localTextView1;
		
		TextView localTextView2 = ((TextView)provideView.findViewById(R.id.txt_item_listseller));
		localTextView2.setText(((ProductItem)this.items.get(index * 2)).seller);
		gvh.sellerText = localTextView2;
		
		// Paint flags are set only when the row is built; the rebind branch keeps the same
		// TextView, so the strike-through stays on it.
		TextView localTextView3 = ((TextView)provideView.findViewById(R.id.txt_item_listlabel));
		// strike through the original price
		localTextView3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		localTextView3.setText(((ProductItem)this.items.get(index * 2)).originalPrice);
		gvh.labelText = localTextView3;
		
		TextView localTextView5 = ((TextView)provideView.findViewById(R.id.txt_item_listprice_state));
		localTextView5.setText(((ProductItem)this.items.get(index * 2)).price);
		gvh.priceStateText = localTextView5;

		View topDivider = provideView.findViewById(R.id.item_topdivider);
		// Tapping the top divider opens the left product; the rebind branch replaces this listener
		// so it follows whatever product the cell shows next.
		topDivider.setOnClickListener(new ItemOpenListener(context, (ProductItem)items.get(index * 2)).withClickIndex(clickIndex));
		gvh.topDivider = topDivider; 
		
		// The right cell has a product when 2i+1 < n; with 5 items, row 2 gives 2*2+1 = 5, which
		// is not below 5, so it takes the else branch.
		if (index * 2 + 1 < this.items.size())
		{
		  ImageView localImageView6 = (ImageView)provideView.findViewById(R.id.img_item_listimg_right);
		  localImageView6.setLayoutParams(params);
		  ImageLoader.getInstance().displayImage(((ProductItem)this.items.get(index * 2 + 1)).imageUrl, localImageView6);
		  gvh.rightImage = localImageView6;
		  
		  TextView localTextView7 = ((TextView)provideView.findViewById(R.id.txt_item_listname_right));
		  localTextView7.setText(((ProductItem)this.items.get(index * 2 + 1)).name);
		  gvh.rightNameText = localTextView7;
		  
		  TextView localTextView8 = ((TextView)provideView.findViewById(R.id.txt_item_listseller_right));
		  localTextView8.setText(((ProductItem)this.items.get(index * 2 + 1)).seller);
		  gvh.rightSellerText = localTextView8; 
		  
		  TextView localTextView9 = ((TextView)provideView.findViewById(R.id.txt_item_listlabel_right));
		  localTextView9.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		  localTextView9.setText(((ProductItem)this.items.get(index * 2 + 1)).originalPrice);
		  gvh.rightLabelText = localTextView9;
		  
		  TextView localTextView11 = ((TextView)provideView.findViewById(R.id.txt_item_listprice_state_right));
		  localTextView11.setText(((ProductItem)this.items.get(index * 2 + 1)).price);
		  gvh.rightPriceStateText = localTextView11;
		  
		  View shopLeftDivider = provideView.findViewById(R.id.item_leftdivder_shop);
		  shopLeftDivider.setOnClickListener(new ItemOpenListener(context, (ProductItem)items.get(index * 2 + 1)).withClickIndex(clickIndex));
		  gvh.shopLeftDivider = shopLeftDivider;
		}
		else
		{
		  // odd item count: fill the hidden right cell with the first item
		  ImageView localImageView6 = (ImageView)provideView.findViewById(R.id.img_item_listimg_right);
		  localImageView6.setLayoutParams(params);
		  // Filling every right-hand holder field from item 0 means a later rebind of this row to
		  // a full pair finds all right-hand views already cached.
		  ImageLoader.getInstance().displayImage(((ProductItem)this.items.get(0)).imageUrl, localImageView6);
		  gvh.rightImage = localImageView6;

		  TextView localTextView7 = ((TextView)provideView.findViewById(R.id.txt_item_listname_right));
		  localTextView7.setText(((ProductItem)this.items.get(0)).name);
		  gvh.rightNameText = localTextView7;
		  
		  TextView localTextView8 = ((TextView)provideView.findViewById(R.id.txt_item_listseller_right));
		  localTextView8.setText(((ProductItem)this.items.get(0)).seller);
		  gvh.rightSellerText = localTextView8;
		  
		  TextView localTextView9 = ((TextView)provideView.findViewById(R.id.txt_item_listlabel_right));
		  // struck through too, for when the row is reused with a right product
		  localTextView9.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		  localTextView9.setText(((ProductItem)this.items.get(0)).originalPrice);
		  gvh.rightLabelText = localTextView9;
		  
		  TextView localTextView11 = ((TextView)provideView.findViewById(R.id.txt_item_listprice_state_right));
		  localTextView11.setText(((ProductItem)this.items.get(0)).price);
		  gvh.rightPriceStateText = localTextView11;
		  
		  View shopLeftDivider = provideView.findViewById(R.id.item_leftdivder_shop);
		  shopLeftDivider.setOnClickListener(new ItemOpenListener(context, (ProductItem)items.get(0)).withClickIndex(clickIndex));
		  gvh.shopLeftDivider = shopLeftDivider;
		}
		// Only shopLeftDivider's visibility is toggled, and INVISIBLE rather than GONE keeps the
		// space it takes in the row.
		if (index * 2 + 1 < this.items.size())
		  gvh.shopLeftDivider.setVisibility(View.VISIBLE);
		else
		  gvh.shopLeftDivider.setVisibility(View.INVISIBLE);
		// Tagging with viewType lets the check at the top of getView reject this row once
		// displayMode changes.
		gvh.viewType = displayMode;
		provideView.setTag(gvh);
	  }
	  else
	  {
		provideView = LayoutInflater.from(this.context).inflate(R.layout.adapter_item_list, paramViewGroup, false);
		GoodsViewHolder gvh = new GoodsViewHolder();
		
		// Single-column row showing only items.get(index); unlike the two-column layout, no
		// strike-through is applied to its original price.
		ImageView localImageView1 = (ImageView)provideView.findViewById(2131230856);
		ImageLoader.getInstance().displayImage(((ProductItem)items.get(index)).imageUrl, localImageView1);
		gvh.image = localImageView1;
		
		TextView localTextView1 = ((TextView)provideView.findViewById(2131230857));
		localTextView1.setText(((ProductItem)items.get(index)).name);
		gvh.nameText = localTextView1;
		
		TextView localTextView2 = ((TextView)provideView.findViewById(2131230858));
		localTextView2.setText(((ProductItem)items.get(index)).seller);
		gvh.sellerText = localTextView2;
  
		TextView localTextView3 = ((TextView)provideView.findViewById(2131230859));
		localTextView3.setText(((ProductItem)items.get(index)).originalPrice);
		gvh.labelText = localTextView3;
		  
		TextView localTextView5 = ((TextView)provideView.findViewById(2131230860));
		// The price is turned into a string and given a fixed suffix here, while the two-column
		// layout shows the price as it is.
		localTextView5.setText(String.valueOf(((ProductItem)items.get(index)).price) + "/包邮");
		gvh.priceStateText = localTextView5;
		gvh.viewType = displayMode;
		// The whole row is stored as topDivider, so the rebind branch below replaces the row's own
		// click listener through the same field.
		gvh.topDivider = provideView;
		provideView.setOnClickListener(new ItemOpenListener(context, (ProductItem)items.get(index)).withClickIndex(clickIndex));
		provideView.setTag(gvh);
	  }
	}
	else
	{
	  // A recycled row of the current mode changes only its texts, images and listeners; layout
	  // params and paint flags set when it was built stay as they were.
	  if (displayMode == 1)
	  {
		GoodsViewHolder gvh = (GoodsViewHolder)provideView.getTag();
		  
		ImageLoader.getInstance().displayImage(((ProductItem)this.items.get(index * 2)).imageUrl, gvh.image);
		gvh.sellerText.setText(((ProductItem)this.items.get(index * 2)).seller);
		gvh.nameText.setText(((ProductItem)this.items.get(index * 2)).name);
		gvh.priceStateText.setText(((ProductItem)this.items.get(index * 2)).price);
		gvh.labelText.setText(((ProductItem)this.items.get(index * 2)).originalPrice);
		gvh.topDivider.setOnClickListener(new ItemOpenListener(context, (ProductItem)items.get(index * 2)).withClickIndex(clickIndex));
		  
		if (index * 2 + 1 < this.items.size())
		{
		  ImageLoader.getInstance().displayImage(((ProductItem)this.items.get(index * 2 + 1)).imageUrl, gvh.rightImage);		  
		  gvh.rightSellerText.setText(((ProductItem)this.items.get(index * 2 + 1)).seller);		  
		  gvh.rightNameText.setText(((ProductItem)this.items.get(index * 2 + 1)).name);		  
		  gvh.rightPriceStateText.setText(((ProductItem)this.items.get(index * 2 + 1)).price);
		  gvh.rightLabelText.setText(((ProductItem)this.items.get(index * 2 + 1)).originalPrice);
		  gvh.shopLeftDivider.setOnClickListener(new ItemOpenListener(context, (ProductItem)items.get(index * 2 + 1)).withClickIndex(clickIndex));
		}
		else
		{
		  // Same item-0 fill as in the build branch, so a row recycled from a full pair does not
		  // keep showing its old right-hand product.
		  ImageLoader.getInstance().displayImage(((ProductItem)this.items.get(0)).imageUrl, gvh.rightImage);
		  gvh.rightSellerText.setText(((ProductItem)this.items.get(0)).seller);
		  gvh.rightNameText.setText(((ProductItem)this.items.get(0)).name);
		  gvh.rightPriceStateText.setText(((ProductItem)this.items.get(0)).price);
		  gvh.rightLabelText.setText(((ProductItem)this.items.get(0)).originalPrice);
		  gvh.shopLeftDivider.setOnClickListener(new ItemOpenListener(context, (ProductItem)items.get(0)).withClickIndex(clickIndex));
		}
		// Visibility must be reset here because a recycled row may come from a full row (VISIBLE)
		// or from an odd last row (INVISIBLE).
		if (index * 2 + 1 < this.items.size())
		  gvh.shopLeftDivider.setVisibility(View.VISIBLE);
		else
		  gvh.shopLeftDivider.setVisibility(View.INVISIBLE);
	  }
	  else
	  {
		GoodsViewHolder gvh = (GoodsViewHolder)provideView.getTag();
		ImageLoader.getInstance().displayImage(((ProductItem)this.items.get(index)).imageUrl, gvh.image);
		gvh.sellerText.setText(((ProductItem)this.items.get(index)).seller);
		gvh.nameText.setText(((ProductItem)this.items.get(index)).name);
		// Same suffix as the build branch, so new and recycled single-column rows show the price
		// the same way.
		gvh.priceStateText.setText(String.valueOf(((ProductItem)items.get(index)).price) + "/包邮");
		gvh.labelText.setText(((ProductItem)this.items.get(index)).originalPrice);
		gvh.topDivider.setOnClickListener(new ItemOpenListener(context, (ProductItem)items.get(index)).withClickIndex(clickIndex));		
	  }
	}
	return provideView;
  }
}
