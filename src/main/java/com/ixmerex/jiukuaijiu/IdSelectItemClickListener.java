/*
 * Item click handler on the person-type picker: it saves the choice, returns it to the caller and
 * closes.
 */
package com.ixmerex.jiukuaijiu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixmerex.util.AppConfig;

/**
 * Stores the tapped person type as "personid" and hands it back as "selectedindex".
 */
final class IdSelectItemClickListener implements AdapterView.OnItemClickListener {
	final PersonalIDSelectActivity activity;

	IdSelectItemClickListener(PersonalIDSelectActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// commit() writes synchronously, so the stored choice is in place before the caller
		// resumes; tapping the third row stores 2.
		AppConfig.sharedPreferences.edit().putInt("personid", position).commit();
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("selectedindex", position));
		activity.finish();
	}
}
