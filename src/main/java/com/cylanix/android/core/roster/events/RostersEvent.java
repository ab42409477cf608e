/*
 * Empty common supertype of the roster success and failure events, carrying no data.
 */
package com.cylanix.android.core.roster.events;

public class RostersEvent {

}
