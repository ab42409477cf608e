/*
 * Gateway result that pairs a status code with the roster status string it was fetched for and the
 * rosters that came back. Both constructors store a fresh ArrayList, so changes to the caller's
 * list later do not reach this result.
 */
package com.cylanix.android.core.roster;

import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.GatewayResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RostersGatewayResult extends GatewayResult {
	public final String rosterStatus;

	public final List<Roster> rosters;

	public RostersGatewayResult(String rosterStatus, CylaNixStatusCode statusCode, List<Roster> rosters) {
		super(statusCode);
		this.rosterStatus = rosterStatus;
		// A null list becomes an empty one, so readers can iterate rosters without a null check.
		this.rosters = rosters != null
				? new ArrayList<>(rosters)
				: new ArrayList<Roster>();
	}

	public RostersGatewayResult(String rosterStatus, CylaNixStatusCode statusCode) {
		// Delegates with an empty list, which ends up as a new empty ArrayList that the caller can
		// still add to.
		this(rosterStatus, statusCode, Collections.<Roster>emptyList());
	}
}
