/*
 * Checks createWithPrevious on pairs of entries that share a document id. It checks the score
 * change the factory reports against the previous entry. It checks that rows which differ only in
 * that change are equal and hash alike. It checks that an update whose roster is null reports no
 * change but is still marked as updated.
 */
package com.cylanix.android.contest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylanix.android.core.ConfigurableDotFormatter;
import com.cylanix.android.core.DecimalString;
import com.cylanix.android.core.Entries.Entry;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.roster.Roster;
import com.cylanix.android.core.sport.SportProvider;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;

/** An entry row's data as an update of the entry gives it: what changed since the last version. */
public class DefaultContestEntryCellDataFactoryTest {
    /**
     * Both dependencies are JDK proxies: every call on the sport provider returns null and every
     * call on the session repository returns false.
     */
    private final DefaultContestEntryCellDataFactory factory = new DefaultContestEntryCellDataFactory(
            (SportProvider) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{SportProvider.class}, (p, m, a) -> null),
            new ConfigurableDotFormatter(ConfigurableDotFormatter.Dot.inWholePart),
            (SessionRepository) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{SessionRepository.class}, (p, m, a) -> false));

    @Test
    public void rowsThatDifferOnlyInTheirScoreChangeHashAlike() {
        // A score of 12.5 against a previous 10 gives +2.50, and against a previous 11 it gives
        // +1.50.
        ContestEntryCellData sinceTen = factory.createWithPrevious(entry("12.5"), entry("10"), null);
        ContestEntryCellData sinceEleven = factory.createWithPrevious(entry("12.5"), entry("11"), null);
        assertEquals(new DecimalString("+2.", "50"), sinceTen.scoreDelta);
        assertEquals(new DecimalString("+1.", "50"), sinceEleven.scoreDelta);
        // The two rows are equal although their deltas differ, so equals and hashCode must leave
        // scoreDelta out.
        assertEquals(sinceTen, sinceEleven);
        assertEquals(sinceTen.hashCode(), sinceEleven.hashCode());
    }

    @Test
    public void anUpdateWithoutRosterHasNoScoreChange() {
        Entry withoutRoster = entry("12.5");
        withoutRoster.roster = null;
        ContestEntryCellData data = factory.createWithPrevious(withoutRoster, entry("10"), null);
        assertTrue(data.entryUpdated);
        // The expected delta is the default of a newly built ContestEntryCellData.
        assertEquals(new ContestEntryCellData().scoreDelta, data.scoreDelta);
    }

    /**
     * Every entry built here has the same document id and differs from the others only in its
     * roster score.
     */
    private static Entry entry(String score) {
        Entry entry = new Entry();
        entry.documentId = "5004";
        entry.roster = new Roster();
        entry.roster.score = new BigDecimal(score);
        return entry;
    }
}
