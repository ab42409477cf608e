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
 * lists rather than null; isHeadToHead starts false, and contestType and fixtures start null.
 */
public class Contest implements ApiDocumentEntity {

    public String id = "";
    public String url = "";
    public String sport = "";
    public String name = "";
    public int salaryCap = 0;
    public Date startDate = new Date();
    public BigDecimal entryFee = new BigDecimal(0);
    public BigDecimal entryFeePoints = new BigDecimal(0);
    public BigDecimal highestScore = new BigDecimal(0);
    public BigDecimal lowestScore = new BigDecimal(0);
    public BigDecimal lastWinningScore = new BigDecimal(0);
    public int lastWinningRank = 0;
    public int lastWinningIndex = 0;
    public int prizeCount = 0;
    public BigDecimal prizeTotal = new BigDecimal(0);
    public String prizeSummary = "";
    public int entryCount = 0;
    public String entriesUrl = "";
    public boolean isStarted = false;
    public boolean isSettled = false;
    public String fixtureListId = "";
    public int minEntries = 0;
    public int maxEntries = 0;
    public String cancelledMessage = "";
    public boolean isGuaranteed = false;
    public boolean isHeadToHead;
    public ContestType contestType;
    public FixtureList fixtures;
    public int maxEntriesPerUser = 0;
    public boolean isMultiEntry = false;
    public int openSpots = 0;
    public String contestTypeId = "";
    public List<ContestPrizeGroup> prizeGroups = new ArrayList<ContestPrizeGroup>();
    /**
     * Starts with empty note and group lists, so readers can iterate the rules without a null
     * check.
     */
    public ContestScoringRules scoringRules = new ContestScoringRules(
            new ArrayList<String>(), new ArrayList<ContestRuleGroup>());
    public List<RosterPosition> rosterPositions = new ArrayList<RosterPosition>();
    public List<String> headToHeadEntrants = new ArrayList<String>();

    @Override
    public final void setDocumentId(String documentId) {
        this.id = documentId;
    }

    @Override
    public final String getDocumentId() {
        return this.id;
    }

    @Override
    public final void setDocumentLabel(String documentLabel) {
        this.url = documentLabel;
    }

    /**
     * True for every maxEntriesPerUser other than 1, including the default 0.
     */
    public final boolean allowsMultipleEntries() {
        return this.maxEntriesPerUser != 1;
    }
}
