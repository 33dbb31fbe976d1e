/*
 * Search input screen that keeps a ranked search history in memory and on disk. onCreate wires the
 * buttons, the text watcher and the history clicks, then fills historyList from the JSON file.
 * saveHistory merges a new search into the list, and onPause writes the whole list back in sorted
 * order. The history view shows names only, in file order, and its adapter is built once, so later
 * changes to historyList do not appear until the screen is created again.
 */
package com.ixmerex.jiukuaijiu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.ixmerex.model.RankedItem;
import com.ixmerex.util.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索输入界面：搜索框、搜索历史和热门搜索的入口
 */
public class SearchInputAty extends Activity {
	EditText searchEdit = null;
	View clearButton = null;
	/**
	 * Shared with SearchHistoryItemClickListener, which indexes it by row position, so its order
	 * must match the names given to the adapter.
	 */
	List historyList = new ArrayList(); // RankedItem
	ListView historyView = null;
	View emptyHistoryView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.aty_search_input);

		searchEdit = (EditText) super.findViewById(R.id.edit_search);
		clearButton = super.findViewById(R.id.btn_search_clear);
		historyView = (ListView) super.findViewById(R.id.list_history);
		emptyHistoryView = super.findViewById(R.id.empty_history);
		super.findViewById(R.id.btn_search_back).setOnClickListener(new SearchBackListener(this));
		super.findViewById(R.id.btn_search_submit).setOnClickListener(new SearchSubmitListener(this));
		super.findViewById(R.id.btn_history_clear).setOnClickListener(new ClearHistoryClickListener(this));
		clearButton.setOnClickListener(new SearchClearListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		historyView.setOnItemClickListener(new SearchHistoryItemClickListener(this));

		// 读取保存的搜索历史（按排名保存），没有时显示空白提示
		List names = new ArrayList();
		// Any failure, such as a missing file or bad JSON, keeps the entries read so far and lets
		// the screen carry on; a bad entry partway through the file stops the loop at that entry.
		try {
			JSONArray array = new JSONArray(AppConfig.readFile("searchhistory.txt"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				RankedItem item = new RankedItem(o.getString("name"), o.getLong("timestamp"));
				item.rank = o.getInt("rank");
				historyList.add(item);
				names.add(item.name);
			}
		} catch (Exception e) {
		}
		historyView.setAdapter(new ArrayAdapter(this, R.layout.item_search_history, names));
		if (historyList.size() == 0) {
			historyView.setVisibility(View.GONE);
			emptyHistoryView.setVisibility(View.VISIBLE);
		}
	}

	// 热门搜索（布局中的 onClick）
	public void openRanking(View v) {
		startActivity(new Intent(this, SearchRankingActivity.class));
	}

	// 同名的记录升一级并更新时间，否则加入新记录
	void saveHistory(RankedItem search) {
		RankedItem found = null;
		// The loop runs to the end, so when names repeat, the last match is the one raised.
		for (Object o : historyList) {
			if (((RankedItem) o).name.equals(search.name)) {
				found = (RankedItem) o;
			}
		}
		if (found == null) {
			historyList.add(search);
		} else {
			// A repeat search for a name with rank 3 gives it rank 4 and the new timestamp.
			found.rank += 1;
			found.timestamp = search.timestamp;
		}
		storeHistory();
	}

	// 排名的改动和清除只在内存中进行，离开界面时保存
	@Override
	public void onPause() {
		super.onPause();
		storeHistory();
	}

	private void storeHistory() {
		// The order comes from RankedItem's comparator, so the file holds entries in that order
		// and the next onCreate shows them in it.
		Collections.sort(historyList, new RankedItem());
		JSONArray array = new JSONArray();
		try {
			for (Object o : historyList) {
				RankedItem item = (RankedItem) o;
				array.put(new JSONObject().put("name", item.name)
						.put("rank", item.rank).put("timestamp", item.timestamp));
			}
			AppConfig.writeFile("searchhistory.txt", array.toString());
		} catch (Exception e) {
		}
	}
}
