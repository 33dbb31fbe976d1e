/*
 * Builds the account screen. onCreateView finds each row in the inflated layout and binds one
 * small listener class to it; most of these start an activity. It also sets the notification icon
 * and the persona label from AppConfig.sharedPreferences. Some listeners write back into the
 * package-visible fields: checkResultText for update results and notifyToggle for the on/off icon.
 * The persona label follows the stored personid and is updated by onActivityResult after
 * PersonSelectListener's activity returns.
 */
package com.ixmerex.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.util.AppConfig;

public final class MineFragment extends Fragment
{
	private ImageView avatarImage = null;
	private ImageView backgroundImage = null;
	private View rowOrders = null;
	private View rowCart = null;
	private View rowLogistics = null;
	private View rowFavorites = null;
	private View rowOfflineCart = null;
	private View rowPerson = null;
	private View rowClearCache = null;
	private View rowOnlineHelp = null;
	private View rowFeedback = null;
	private View rowCheckUpdate = null;
	private View rowAbout = null;
	private View rowGuide = null;
	/**
	 * Package-visible so that CheckUpdateListener and UpdateResponseListener can write the check
	 * status here.
	 */
	TextView checkResultText = null;
	/**
	 * Package-visible so that NotifyToggleListener can swap its image. The two image resources set
	 * here must match the ones set there for each state.
	 */
	ImageView notifyToggle = null;
	private View rowFaq = null;
	/**
	 * Indexed by the stored personid and by the returned selectedindex, so both values must fall
	 * in 0 to 3.
	 */
	private String[] personNames = { "美女", "辣妈", "帅哥", "屌丝" };
	private TextView personLabel = null;

	public final void refreshPersonLabel()
	{
		// personLabel is assigned only in onCreateView, so before the view exists this method does
		// nothing.
		if (this.personLabel != null)
		{
			int personId = AppConfig.sharedPreferences.getInt("personid", 0);
			this.personLabel.setText(this.personNames[personId]);
		}
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Other results leave the label unchanged. Any request code is handled, not only the 1 used
		// by PersonSelectListener.
		if (resultCode == Activity.RESULT_OK)
		{
			// The index comes from the returned Intent and defaults to 0 when the extra is absent.
			int selectedId = data.getIntExtra("selectedindex", 0);
			this.personLabel.setText(this.personNames[selectedId]);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(2130903068, container, false);
		this.avatarImage = ((ImageView)view.findViewById(2131230810));
		this.backgroundImage = ((ImageView)view.findViewById(2131230811));
		this.rowOrders = view.findViewById(2131230812);
		this.rowCart = view.findViewById(2131230813);
		this.rowLogistics = view.findViewById(2131230814);
		this.rowFavorites = view.findViewById(2131230815);
		this.rowOfflineCart = view.findViewById(2131230816);
		this.rowPerson = view.findViewById(2131230817);
		this.personLabel = ((TextView)view.findViewById(2131230818));
		this.rowClearCache = view.findViewById(2131230820);
		this.rowOnlineHelp = view.findViewById(2131230823);
		this.rowFeedback = view.findViewById(2131230827);
		this.rowCheckUpdate = view.findViewById(2131230821);
		this.checkResultText = ((TextView)view.findViewById(2131230822));
		this.rowAbout = view.findViewById(2131230826);
		this.rowFaq = view.findViewById(2131230824);
		this.rowGuide = view.findViewById(2131230825);
		this.rowGuide.setOnClickListener(new OpenGuideListener(this));
		this.notifyToggle = ((ImageView)view.findViewById(2131230819));
		// notifystate defaults to 1, so the icon shows the first state until the setting is first
		// turned off. NotifyToggleListener reads and writes the same key.
		if (AppConfig.sharedPreferences.getInt("notifystate", 1) == 1)
		{
			this.notifyToggle.setImageResource(2130837530);
		}
		else
		{
			this.notifyToggle.setImageResource(2130837528);
		}
		this.rowFavorites.setOnClickListener(new OpenFavoritesListener(this));
		this.rowFaq.setOnClickListener(new OpenFaqListener(this));
		this.rowAbout.setOnClickListener(new OpenAboutListener(this));
		this.notifyToggle.setOnTouchListener(new NotifyToggleListener(this));
		this.rowCheckUpdate.setOnClickListener(new CheckUpdateListener(this));
		this.rowFeedback.setOnClickListener(new OpenFeedbackListener(this));
		// rowOnlineHelp and rowFeedback make the same call.
		this.rowOnlineHelp.setOnClickListener(new OpenHelpListener(this));
		this.rowClearCache.setOnClickListener(new ClearCacheListener(this));
		int personId = AppConfig.sharedPreferences.getInt("personid", 0);
		this.personLabel.setText(this.personNames[personId]);
		this.rowPerson.setOnClickListener(new PersonSelectListener(this));
		this.rowOfflineCart.setOnClickListener(new OpenOfflineCartListener(this));
		this.backgroundImage.setOnClickListener(new OpenTaobaoListener(this));
		this.avatarImage.setOnClickListener(new OpenLoginListener(this));
		this.rowOrders.setOnClickListener(new OpenOrdersListener(this));
		this.rowCart.setOnClickListener(new OpenMyCartListener(this));
		this.rowLogistics.setOnClickListener(new OpenLogisticsListener(this));
		return view;
	}
}
