/*
 * Keeps one string under the key "flag" in the private "user_info" preferences file. getFlag
 * returns "0" until saveFlag has stored a value.
 */
package com.ixmerex.dataload;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 此类是用户信息存储类
 * 
 */
public final class UserInfoStore 
{
	private String prefsName = "user_info";
	private SharedPreferences prefs  = null;
	
	/**
	 * 此类是用户信息存储类
	 * 
	 * @param context
	 */
	public UserInfoStore(Context context)
	{
		this.prefs = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
	}

	/**
	 * 保存用户信息
	 * 
	 * @return
	 */
	public final Boolean saveFlag(String flag)
	{
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putString("flag", flag);
		// commit writes synchronously and returns whether the write succeeded, boxed here as a
		// Boolean.
		return editor.commit();
	}
	
	/**
	 * 获取用户信息
	 * 
	 * @return
	 */
	public final String getFlag()
	{
		return this.prefs.getString("flag", "0");
	}
	
}
