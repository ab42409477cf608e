/*
 * Parses a contests document in which each contest names its fixture list and type as _members id
 * lists. These ids are resolved against the sideloaded fixture_lists and contest_types arrays.
 */
package com.cylanix.android.api.contest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cylanix.android.core.contest.Contest;

import org.junit.Test;

import java.util.List;

/** A contests document: each contest is linked to its sideloaded fixture list and contest type. */
public class ContestFactoryTest {
    @Test
    public void aContestWithoutReferencesLeavesTheNextOnesLinked() {
        // Contest 1 has no references. Contest 2 refers to fixture list 7 and type 3, both
        // sideloaded, so a missing reference on one contest must not break linking for the next.
        String json = "{\"contests\": [{\"id\": \"1\"}, {\"id\": \"2\", \"fixture_list\": {\"_members\": [\"7\"]},"
                + " \"type\": {\"_members\": [\"3\"]}}], \"fixture_lists\": [{\"id\": \"7\"}], \"contest_types\": [{\"id\": \"3\"}]}";
        List<Contest> contests = (List<Contest>) new ContestFactory().parseEntities(json);
        // Absent references leave the fields null.
        assertNull(contests.get(0).fixtures);
        assertNull(contests.get(0).contestType);
        assertEquals("7", contests.get(1).fixtures.getDocumentId());
        assertEquals("3", contests.get(1).contestType.getDocumentId());
    }
}
