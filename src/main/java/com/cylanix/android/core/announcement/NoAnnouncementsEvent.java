/*
 * Data-free event signalling that the latest retrieval returned no announcements.
 */
package com.cylanix.android.core.announcement;

@SuppressWarnings("unused")
public class NoAnnouncementsEvent
{

}
