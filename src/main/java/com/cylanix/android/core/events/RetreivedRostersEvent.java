/*
 * Immutable holder of a single RostersGatewayResult in a public final field, using default
 * identity equality.
 */
package com.cylanix.android.core.events;

import com.cylanix.android.core.roster.RostersGatewayResult;

public class RetreivedRostersEvent {

    public final RostersGatewayResult result;

    public RetreivedRostersEvent(RostersGatewayResult result) {
        this.result = result;
    }
}
