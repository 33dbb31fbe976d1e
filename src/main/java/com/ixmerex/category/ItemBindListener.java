/*
 * Turns a tapped home-entry position from HomeFragment into a started screen, with extras that
 * tell the target which list to show. Positions 1 and 3 depend on tab titles that HomeFragment
 * loads in the background. While those titles are not ready, a tap shows a wait toast and asks for
 * the load again. When they are loaded but empty, it shows a no-data toast. Otherwise it passes
 * each title as toubu{i} with type{i} = i. The other positions open fixed screens, and any
 * position outside 0 to 6 does nothing.
 */
package com.ixmerex.category;

import android.content.Intent;
import android.widget.Toast;

import com.ixmerex.jiukuaijiu.BrandListActivity;
import com.ixmerex.jiukuaijiu.CYSHListActivity;
import com.ixmerex.jiukuaijiu.JinRiShangXinAty;
import com.ixmerex.jiukuaijiu.SortItemListActivity;
import com.ixmerex.util.ResultCallback;

final class ItemBindListener implements ResultCallback
{
    final HomeFragment fragment;
    
    ItemBindListener(HomeFragment homefrag)
    {
      fragment = homefrag;
    }

	@Override
	public void onResult(int position)
	{
		switch (position)
		{
		case 0://十点上新
			Intent intent1 = new Intent(fragment.getActivity(), SortItemListActivity.class);
		    // FLAG_ACTIVITY_NEW_TASK is added for positions 0, 2, 4 and 6, but not for the
		    // JinRiShangXinAty launches at positions 1, 3 and 5.
		    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    intent1.putExtra("title", "十点上新");
		    intent1.putExtra("isshowfilter", false);//不显示筛选界面
		    intent1.putExtra("mode", 7);
		    fragment.getActivity().startActivity(intent1);
			break;
		case 1://清仓甩卖
			if(!fragment.clearanceReady)
			{
				Toast.makeText(fragment.getActivity(), "数据加载中，请稍后...", Toast.LENGTH_LONG).show();
				// This tap opens nothing itself; the user sees only the toast while
				// loadClearanceItems runs.
				fragment.loadClearanceItems();
				break;
			}
			// The ready flag alone is not enough, because a finished load can still hold zero
			// titles.
			if(fragment.clearanceTitles.size()<=0)
			{
				Toast.makeText(fragment.getActivity(), "没查询到数据！", Toast.LENGTH_LONG).show();
				break;
			}
			Intent intent2 = new Intent(fragment.getActivity(), JinRiShangXinAty.class);
		    intent2.putExtra("title", "清仓甩卖");
		    // itemcount tells the receiver how many toubu/type pairs follow; for three titles the
		    // extras are toubu0 to toubu2 with type0=0, type1=1 and type2=2.
		    intent2.putExtra("itemcount", fragment.clearanceTitles.size());
		    intent2.putExtra("mode", 13);
		    for(int i=0;i<fragment.clearanceTitles.size();i++)
		    {
		    	// The cast requires every entry of clearanceTitles to be a String, or it throws
		    	// ClassCastException.
		    	intent2.putExtra("toubu" + i, (String) fragment.clearanceTitles.get(i));
		    	intent2.putExtra("type" + i, i);
		    }
		    fragment.getActivity().startActivity(intent2);
			break;
		case 2://手机周边
			Intent intent3 = new Intent(fragment.getActivity(), SortItemListActivity.class);
		    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    intent3.putExtra("title", "手机周边");
		    intent3.putExtra("isshowfilter", false);//不显示筛选界面
		    intent3.putExtra("mode", 10);
		    fragment.getActivity().startActivity(intent3);
			break;
		case 3://人气单品
			// Same gate as position 1, for the popular titles.
			if(!fragment.popularReady)
			{
				Toast.makeText(fragment.getActivity(), "数据加载中，请稍后...", Toast.LENGTH_LONG).show();
				// As with position 1, the tap only starts the popular-title load and shows the
				// toast.
				fragment.loadPopularItems();
				break;
			}
			if(fragment.popularTitles.size()<=0)
			{
				Toast.makeText(fragment.getActivity(), "没查询到数据！", Toast.LENGTH_LONG).show();
				break;
			}
			Intent intent4 = new Intent(fragment.getActivity(), JinRiShangXinAty.class);
		    intent4.putExtra("title", "人气单品");
		    intent4.putExtra("itemcount", fragment.popularTitles.size());
		    // Mode 7 here and 13 for clearance; the receiving activity reads these numbers, so
		    // each must match what it expects for that kind of list.
		    intent4.putExtra("mode", 7);
		    for(int i=0;i<fragment.popularTitles.size();i++)
		    {
		    	intent4.putExtra("toubu" + i, (String) fragment.popularTitles.get(i));
		    	intent4.putExtra("type" + i, i);
		    }
		    fragment.getActivity().startActivity(intent4);
			break;
		case 4://创意生活
			Intent intent5 = new Intent(fragment.getActivity(), CYSHListActivity.class);
		    intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    intent5.putExtra("title", "创意生活");
		    fragment.getActivity().startActivity(intent5);
			break;
		case 5://生活超市
			Intent intent6 = new Intent(fragment.getActivity(), JinRiShangXinAty.class);
		    intent6.putExtra("title", "生活超市");
		    // Six fixed titles, so itemcount is hard-coded to 6 and must change together with the
		    // toubu and type extras below.
		    intent6.putExtra("itemcount", 6);
		    intent6.putExtra("mode", 11);
		    intent6.putExtra("toubu0", "进口食品");
		    intent6.putExtra("toubu1", "食品饮料");
		    intent6.putExtra("toubu2", "粮油副食");
		    intent6.putExtra("toubu3", "美容洗护");
		    intent6.putExtra("toubu4", "家具用品");
		    intent6.putExtra("toubu5", "家庭清洁");
		    intent6.putExtra("type0", 0);
		    intent6.putExtra("type1", 1);
		    intent6.putExtra("type2", 2);
		    intent6.putExtra("type3", 3);
		    intent6.putExtra("type4", 4);
		    intent6.putExtra("type5", 5);
		    fragment.getActivity().startActivity(intent6);
			break;
		case 6:
			// The brand list gets no extras, only the new-task flag.
			Intent intent7 = new Intent(fragment.getActivity(), BrandListActivity.class);
		    intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    fragment.getActivity().startActivity(intent7);
			break;
		default:
			break;
		}
	}
	
}
