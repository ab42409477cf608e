/*
 * Builds a release label by prefixing versionName with "v", so "1.0" becomes "v1.0".
 */
package com.cylanix.android;

import android.content.pm.PackageInfo;

public class ReleaseVersionInfo
	implements VersionInfo
{
	@Override
	public String getVersionLabel(final PackageInfo info)
	{
		return "v" + info.versionName;
    }
}
