package com.cylanix.android.core.contest;

import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.fixtures.FixtureList;
import com.cylanix.android.core.roster.RosterPosition;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Contest data filled from an API document. Most fields start as empty strings, zero or empty
 * lists rather than null; hidden starts false, and contestType and fixtures start null.
 */
public class Contest implements ApiDocumentEntity {

    public String uri = "";
    public String name = "";
    public String ownerName = "";
    public String status = "";
    public int maxEntries = 0;
    public Date startDate = new Date();
    public BigDecimal prizePool = new BigDecimal(0);
    public BigDecimal entryFee = new BigDecimal(0);
    public BigDecimal guaranteedPrize = new BigDecimal(0);
    public BigDecimal totalPrize = new BigDecimal(0);
    public BigDecimal rake = new BigDecimal(0);
    public int minEntries = 0;
    public int maxEntriesPerUser = 0;
    public int currentEntries = 0;
    public BigDecimal buyIn = new BigDecimal(0);
    public String sport = "";
    public int sortOrder = 0;
    public String description = "";
    public boolean isFull = false;
    public boolean isSettled = false;
    public String seriesName = "";
    public int minPlayers = 0;
    public int maxPlayers = 0;
    public String cancelledMessage = "";
    public boolean isPrivate = false;
    public boolean hidden;
    public ContestType contestType;
    public FixtureList fixtures;
    public int state = 0;
    public boolean isMultiEntry = false;
    public int entryLimit = 0;
    public String token = "";
    public List<ContestPrizeGroup> prizeGroups = new ArrayList<ContestPrizeGroup>();
    /**
     * Starts with empty column and group lists, so readers can iterate the rules without a null
     * check.
     */
    public ContestScoringRules scoringRules = new ContestScoringRules(
            new ArrayList<String>(), new ArrayList<ContestRuleGroup>());
    public List<RosterPosition> rosterPositions = new ArrayList<RosterPosition>();
    public List<String> tags = new ArrayList<String>();

    @Override
    public final void setDocumentId(String documentId) {
        this.uri = documentId;
    }

    @Override
    public final String getDocumentId() {
        return this.uri;
    }

    @Override
    public final void setDocumentLabel(String documentLabel) {
        this.name = documentLabel;
    }

    /**
     * True for every state other than 1, including the default 0.
     */
    public final boolean isNotStateOne() {
        return this.state != 1;
    }
}
