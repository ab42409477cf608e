/*
 * URL-encodes a value as UTF-8 form data, turning spaces into "+". If the charset lookup throws,
 * it returns an empty string.
 */
package com.cylanix.android;

import com.cylanix.android.api.UrlEncoder;
import com.cylanix.android.core.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class StaticUrlEncoderUTF8 implements UrlEncoder
{
	@Override
	public String encode(String value)
	{
		String result = "";

		try
		{
			result = URLEncoder.encode(value, "UTF-8");
		}
		catch(UnsupportedEncodingException e)
		{
			Log.getLogger(); // should never get here if utf8 is supported
		}

		return result;
	}
}
