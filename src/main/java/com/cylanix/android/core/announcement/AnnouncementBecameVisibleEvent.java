/*
 * Data-free marker event posted when the announcement area is shown.
 */
package com.cylanix.android.core.announcement;

public class AnnouncementBecameVisibleEvent
{
}
