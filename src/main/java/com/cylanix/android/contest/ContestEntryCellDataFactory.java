/*
 * Builds cell data from an Entry in one of three ways. One uses the contest, one uses a sport code
 * and final flag for the user's own entry, and one uses an earlier entry alongside the contest.
 */
package com.cylanix.android.contest;

import com.cylanix.android.core.Entries.Entry;
import com.cylanix.android.core.contest.Contest;

public interface ContestEntryCellDataFactory {
    ContestEntryCellData create(Entry cellEntry, Contest contest);
    ContestEntryCellData createForUser(Entry cellEntry, String sportCode, boolean isFinal);
    ContestEntryCellData createWithPrevious(Entry cellEntry, Entry previousEntry, Contest contest);
}
