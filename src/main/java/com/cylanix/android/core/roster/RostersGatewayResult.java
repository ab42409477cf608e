package com.cylanix.android.core.roster;

import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.GatewayResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RostersGatewayResult extends GatewayResult {
	public final String contestKey;

	public final List<Roster> rosters;

	public RostersGatewayResult(String contestKey, CylaNixStatusCode statusCode, List<Roster> rosters) {
		super(statusCode);
		this.contestKey = contestKey;
		// The caller's list is copied, so later changes to it do not reach this result. A null
		// list becomes an empty one.
		this.rosters = rosters != null
				? new ArrayList<>(rosters)
				: new ArrayList<Roster>();
	}

	public RostersGatewayResult(String contestKey, CylaNixStatusCode statusCode) {
		this(contestKey, statusCode, Collections.<Roster>emptyList());
	}
}
