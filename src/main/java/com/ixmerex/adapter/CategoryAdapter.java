/*
 * Feeds a two-level list of category tiles. While selected is 0 it shows the seven header entries
 * with their icons; when selected is k from 1 to 7 it shows the names and icons of row k - 1 of
 * the per-category tables. swapSelected is the only method in this class that changes the level,
 * and getCount, getItem and getView all read selected afresh, so the list shows a new level only
 * once it redraws. Each bound tile gets a CategoryClickListener that reads these same shared
 * fields when it is tapped.
 */
package com.ixmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.jiukuaijiu.R;
import com.ixmerex.util.ResultCallback;

public final class CategoryAdapter extends BaseAdapter
{
  /**
   * Receives the tapped position when a header tile is tapped; CategoryClickListener calls it
   * directly, so it must be non-null before any header tile is tapped.
   */
  ResultCallback listener = null;
  /**
   * Titles of the seven second-level groups, indexed by selected - 1; CategoryClickListener sends
   * the matching one as the title extra.
   */
  String[] topNames = { "女人街", "男人装", "美容院", "母婴坊", "零食店", "电器城", "居家屋" };
  /**
   * The 62 names of subNamesByCategory's rows laid end to end in the same order; itemCodes and
   * itemIcons below are likewise the rows of codesByCategory and iconsByCategory flattened.
   */
  private String[] subNames = {
		  "连衣裙", "半身裙", "T恤", "针织衫", "衬衫",
		  "雪纺衫", "牛仔裤", "打底裤", "女士内裤", "文胸",
		  "套装", "中老年", "大码女装", "围巾丝巾", "腰带腰链",
		  "女鞋", "女包", "女士钱包", "T恤", "衬衫",
		  "POLO衫", "背心", "牛仔裤", "休闲裤", "工装裤",
		  "夹克", "中老年", "男式内裤", "男士皮带", "男鞋",
		  "男包", "男士钱包", "眼镜配饰", "面部护肤", "时尚彩妆",
		  "身体护理", "香水", "精油芳疗", "假发美容", "个人洗护",
		  "男士护肤", "婴儿食品", "婴儿用品", "儿童玩具", "童装童鞋",
		  "孕妈专区", "进口食品", "酒水", "茶叶", "饮料",
		  "粮油干货", "生活电器", "厨房电器", "影音视听", "个人护理",
		  "移动电源", "耳机耳麦", "数码配件", "家纺布艺", "家居饰品",
		  "厨房餐饮", "宠物用品" };
  /**
   * Entries of the top level; headerIcons must keep the same length and order, because getView
   * reads both arrays with the same position.
   */
  private String[] headerNames = { "9块9包邮", "清仓甩卖", "手机周边", "人气单品", "创意生活", "生活超市", "品牌团" };
  private int[] headerIcons = { 2130837547, 2130837544, 2130837541, 2130837540, 2130837546,
                               2130837558, 2130837543 };
  private String[] unusedNames = new String[12];
  private String[] itemCodes = {
		  "50025145", "50025258", "50029627", "50025783", "50025265",
		  "50025233", "50025227", "50100711", "50026191", "50025984",
		  "50025827", "50025825", "50102773", "50548037", "50522046",
		  "50025829", "51052003", "50067127", "50105438", "50037921",
		  "50037920", "50074114", "50026245", "50026259", "50776001",
		  "50026329", "50100128", "50026192", "50540046", "50026637",
		  "51042006", "50067132", "50023064", "50026502", "50026391",
		  "50026504", "50026393", "50026505", "50026426", "50043479",
		  "50026506", "50025137", "50024803", "50033500", "50023647",
		  "50029253", "50099289", "50099887", "50099890", "50099888",
		  "50099300", "50902003", "50892008", "50894004", "50886005",
		  "50095168", "50918007", "50024407", "50024531", "50067926",
		  "50036640", "50034368" };
  private int[] itemIcons = {
		  2130837679, 2130837680, 2130837681, 2130837682, 2130837683,
		  2130837684, 2130837685, 2130837686, 2130837687, 2130837688,
		  2130837689, 2130837690, 2130837691, 2130837692, 2130837693,
		  2130837694, 2130837695, 2130837696, 2130837697, 2130837698,
		  2130837699, 2130837700, 2130837701, 2130837702, 2130837703,
		  2130837704, 2130837705, 2130837706, 2130837707, 2130837708,
		  2130837709, 2130837710, 2130837711, 2130837712, 2130837713,
		  2130837714, 2130837715, 2130837716, 2130837717, 2130837718,
		  2130837719, 2130837720, 2130837721, 2130837722, 2130837723,
		  2130837724, 2130837725, 2130837726, 2130837727, 2130837728,
		  2130837729, 2130837730, 2130837731, 2130837732, 2130837733,
		  2130837734, 2130837735, 2130837736, 2130837737, 2130837738,
		  2130837739, 2130837740 };
  /**
   * Row k holds the sub-names for selected == k + 1; iconsByCategory and codesByCategory must
   * match it row for row and length for length (18, 15, 8, 5, 5, 7, 4), because getView and the
   * click listener index all three with the same pair.
   */
  String[][] subNamesByCategory = {
		  {"连衣裙", "半身裙", "T恤", "针织衫", "衬衫", "雪纺衫", "牛仔裤", "打底裤", "女士内裤",
		   "文胸", "套装", "中老年", "大码女装", "围巾丝巾", "腰带腰链", "女鞋", "女包", "女士钱包"},
		  {"T恤", "衬衫", "POLO衫", "背心", "牛仔裤",
		   "休闲裤", "工装裤", "夹克", "中老年", "男式内裤", "男士皮带",
		   "男鞋", "男包", "男士钱包", "眼镜配饰"},
		  {"面部护肤", "时尚彩妆", "身体护理", "香水", "精油芳疗", "假发美容",
		   "个人洗护", "男士护肤"},
		  {"婴儿食品", "婴儿用品", "儿童玩具", "童装童鞋", "孕妈专区"},
		  {"进口食品", "酒水", "茶叶", "饮料", "粮油干货"},
		  {"生活电器", "厨房电器", "影音视听", "个人护理", "移动电源", "耳机耳麦",
		   "数码配件"},
		  {"家纺布艺", "家居饰品", "厨房餐饮", "宠物用品"} };
  private int[][] iconsByCategory = {
		  {2130837679, 2130837680, 2130837681, 2130837682, 2130837683, 2130837684,
		   2130837685, 2130837686, 2130837687, 2130837688, 2130837689, 2130837690,
		   2130837691, 2130837692, 2130837693, 2130837694, 2130837695, 2130837696},
		  {2130837697, 2130837698,
		   2130837699, 2130837700, 2130837701, 2130837702, 2130837703, 2130837704,
		   2130837705, 2130837706, 2130837707, 2130837708, 2130837709, 2130837710,
		   2130837711},
		  {2130837712, 2130837713, 2130837714, 2130837715, 2130837716,
		   2130837717, 2130837718, 2130837719},
		  {2130837720, 2130837721, 2130837722, 2130837723,
		   2130837724},
		  {2130837725, 2130837726, 2130837727, 2130837728, 2130837729},
		  {2130837730, 2130837731, 2130837732, 2130837733, 2130837734, 2130837735,
		   2130837736},
		  {2130837737, 2130837738, 2130837739, 2130837740} };
  String[][] codesByCategory = {
		  {"50025145", "50025258", "50029627", "50025783", "50025265", "50025233", "50025227",
		   "50100711", "50026191", "50025984", "50025827", "50025825", "50102773", "50548037", "50522046",
		   "50025829", "51052003", "50067127"},
		  {"50105438", "50037921", "50037920", "50074114", "50026245", "50026259", "50776001",
		   "50026329", "50100128", "50026192", "50540046", "50026637",
		   "51042006", "50067132", "50023064"},
		  {"50026502", "50026391", "50026504", "50026393", "50026505", "50026426", "50043479",
		   "50026506"},
		  {"50025137", "50024803", "50033500", "50023647", "50029253"},
		  {"50099289", "50099887", "50099890", "50099888", "50099300"},
		  {"50902003", "50892008", "50894004", "50886005", "50095168", "50918007",
		   "50024407"},
		  {"50024531", "50067926", "50036640", "50034368"} };
  /**
   * 0 means the header level, and any value from 1 to 7 picks row selected - 1; a value outside
   * 0..7 makes getCount, getItem and getView throw ArrayIndexOutOfBoundsException.
   */
  int selected = 0;
  Context context;

  public CategoryAdapter(Context paramContext, ResultCallback paramRs)
  {
	listener = paramRs;
	context = paramContext;
  }

  /**
   * Sets the new level and returns the old one, e.g. swapSelected(3) while at 0 returns 0 and the
   * adapter now serves row 2 with its 8 entries.
   */
  public final int swapSelected(int pos)
  {
	  int itm = selected;
	  selected = pos;
	  return itm;
  }

  @Override
  public final int getCount()
  {
	// The header level gives 7 rows; with selected == 2 the count is the length of row 1, which is
	// 15.
	if (selected == 0)
	  return headerNames.length;
	else
	  return subNamesByCategory[selected - 1].length;
  }

  @Override
  public final Object getItem(int position)
  {
	if (selected == 0)
	  return headerNames[position];
	else
	  return subNamesByCategory[selected - 1][position];
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  /**
   * Reuses convertView when the list supplies one and inflates only on first use; text and icon
   * are set on every call so a recycled tile never keeps its previous entry.
   */
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
	View cv = convertView;
	if (cv == null)
	  cv = LayoutInflater.from(context).inflate(R.layout.adapter_item_category, null);
	TextView txt = (TextView)cv.findViewById(R.id.category_item_text);
	ImageView icon = (ImageView)cv.findViewById(R.id.category_item_icon);
	if (selected == 0) {
	  txt.setText(headerNames[position]);
	  icon.setImageResource(headerIcons[position]);
	}
	else {
	  txt.setText(subNamesByCategory[(selected - 1)][position]);
	  icon.setImageResource(iconsByCategory[(selected - 1)][position]);
    }
	// A new listener on each bind ties the tap to this position, because a recycled view may have
	// shown a different position before.
	cv.setOnClickListener(new CategoryClickListener(this, position));
	return cv;
  }

}
