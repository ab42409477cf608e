/*
 * Turns an installed package's PackageInfo into a display label for its version.
 */
package com.cylanix.android;

import android.content.pm.PackageInfo;

public interface VersionInfo
{
	String getVersionLabel(PackageInfo packageInfo);
}
