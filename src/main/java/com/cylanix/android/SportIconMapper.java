/*
 * Maps a sport code, matched without regard to case, to a drawable from the app's resources. Any
 * code it does not recognise gets the NFL icon.
 */
package com.cylanix.android;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.cylanix.android.live.R;

public class SportIconMapper {

	/*
	 * Function to return the icon for a given sport
	 */
	public static Drawable getSportIcon(String sport, Context context)
	{
		// The checks are separate ifs rather than else-ifs, but the codes are all different, so at
		// most one can match. A null sport throws NullPointerException at the first check.
		Drawable icon = null;
		if(sport.equalsIgnoreCase("CBB"))
		{
			icon = context.getResources().getDrawable(R.drawable.sport_icons_16_cbb);
		}
		if(sport.equalsIgnoreCase("CFB"))
		{
			icon = context.getResources().getDrawable(R.drawable.sport_icons_16_cfb);
		}
		if(sport.equalsIgnoreCase("MLB"))
		{
			icon = context.getResources().getDrawable(R.drawable.sport_icons_16_mlb);
		}
		if(sport.equalsIgnoreCase("NBA"))
		{
			icon = context.getResources().getDrawable(R.drawable.sport_icons_16_nba);
		}
		if(sport.equalsIgnoreCase("NFL"))
		{
			icon = context.getResources().getDrawable(R.drawable.sport_icons_16_nfl);
		}
		if(sport.equalsIgnoreCase("NHL"))
		{
			icon = context.getResources().getDrawable(R.drawable.sport_icons_16_nhl);
		}

		//Protects against a null icon being returned
		if(icon == null)
		{
			// Unrecognised codes reach this line: "soccer", for example, leaves icon null and gets
			// the NFL icon here, while "nfl" already got it above.
			icon = context.getResources().getDrawable(R.drawable.sport_icons_16_nfl);
		}

		return icon;
	}
}
