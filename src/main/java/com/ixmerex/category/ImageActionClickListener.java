/*
 * Click handler on an ImageSpec page: in mode 0 it starts MainActivity first, and in every mode it
 * then finishes the hosting activity.
 */
package com.ixmerex.category;

import android.content.Intent;
import android.view.View;

import com.ixmerex.jiukuaijiu.MainActivity;

/**
 * The last guide page's button: the first run goes on to MainActivity; the guide closes either way.
 */
final class ImageActionClickListener implements View.OnClickListener
{
	final ImageSpec spec;

	ImageActionClickListener(ImageSpec spec)
	{
		this.spec = spec;
	}

	@Override
	public final void onClick(View v)
	{
		if (this.spec.mode == 0)
		{
			// Started before finish, so the new screen takes this one's place.
			this.spec.startActivity(new Intent(this.spec.getActivity(), MainActivity.class));
		}
		this.spec.getActivity().finish();
	}
}
