/*
 * Keeps the entries from each contest summary's userEntries in order, plus a ContestEntryCellDelta
 * per entry keyed by documentId, for a list view. The event handlers update these collections and
 * then notify the listener stored by bind, so bind has to run before any event is handled.
 * getEntry and openEntry read both collections by position. While the contest is flagged obsolete,
 * every position reports IN_PROGRESS.
 */
package com.cylanix.android.contest;

import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.Entries.Entry;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.contest.ContestSummary;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;
import com.cylanix.android.core.events.RetrievedContestSummaryEvent;
import com.cylanix.android.core.roster.DataSetChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEntriesPresenter implements ContestEntriesPresenter {

   private final List<Entry> entries = new ArrayList<>();
   /**
    * This map is only added to and never cleared, so deltas of entries that are no longer listed
    * stay in it.
    */
   private final Map<String, ContestEntryCellDelta> entryDeltas = new HashMap<>();
   private final EventBus eventBus;
   private final ContestEntryCellDataFactory cellDataFactory;
   private final DebugProvider debugProvider;
   private boolean contestObsolete = false;
   private DataSetChangedListener listener;
   private ContestEntriesView entriesView;

   private ContestSummary contestSummary;

   public MyEntriesPresenter(final EventBus eventBus, final ContestEntryCellDataFactory cellDataFactory,
         final DebugProvider debugProvider) {
      this.eventBus = eventBus;
      this.cellDataFactory = cellDataFactory;
      this.debugProvider = debugProvider;
   }

   @Override
   public final int getCount() {
      return entries.size();
   }

   @Override
   public final ContestEntryCellDelta getEntry(final int position) {
      // A position past the end looks up an empty id, so the result is IN_ERROR unless a delta was
      // stored under that key.
      final String docId = entries.size() > position ? entries.get(position).documentId : "";
      return contestObsolete
            ? ContestEntryCellDelta.IN_PROGRESS
            : entryDeltas.containsKey(docId)
            ? entryDeltas.get(docId)
            : ContestEntryCellDelta.IN_ERROR;
   }

   @Override
   public final void bind(
         final DataSetChangedListener listener,
         final QuickJumpView quickJumpView, final ContestEntriesView entriesView) {

      this.listener = listener;
      this.entriesView = entriesView;
      eventBus.registerSticky(this);
   }

   @Override
   public final void unbind() {
      eventBus.unregister(this);
   }

   @Override
   public final void onVisibleRangeChanged(final int first, final int count) {
   }

   public void onEventMainThread(final RetrievedContestSummaryEvent event) {
      contestObsolete = false;

      // A null summary clears the obsolete flag but leaves the data unchanged and the listener
      // un-notified.
      if (event.contestSummary == null) {
         return;
      }

      final Map<String, ContestEntryCellDelta> newDataEntries = new HashMap<>();
      contestSummary = event.contestSummary;
      int n = 0;
      for (final Entry entry : event.contestSummary.userEntries) {
         final ContestEntryCellDelta delta;
         // Entries are paired by index, not id: the new entry at n is compared with the entry that
         // held n before. The resulting delta holds the new data, the old occupant's data, and the
         // data last stored under this entry's own id (null if none).
         boolean hasOld = n < entries.size();

         if (hasOld) {
            final Entry old = entries.get(n);
            final ContestEntryCellDelta oldDelta = entryDeltas.get(old.documentId);
            final ContestEntryCellData priorData = entryDeltas.containsKey(entry.documentId)
                  ? entryDeltas.get(entry.documentId).first
                  : null;

            final ContestEntryCellData newData = cellDataFactory.createWithPrevious(
                  entry, old, event.contestSummary.contest);

            if (newData != null) {
               newData.lastModified = event.contestSummary.lastModified;
            }

            delta = new ContestEntryCellDelta(newData, oldDelta.first, priorData);
         } else {
            final ContestEntryCellData newData = cellDataFactory.create(entry, event.contestSummary.contest);
            newData.lastModified = event.contestSummary.lastModified;
            delta = new ContestEntryCellDelta(newData);
         }

         delta.pending = true;
         newDataEntries.put(entry.documentId, delta);
         n++;
      }

      // New deltas are merged only after the loop, so every lookup inside it saw the map as it was
      // before this summary.
      entryDeltas.putAll(newDataEntries);

      entries.clear();
      for (final Entry entry : event.contestSummary.userEntries) {
         entries.add(entry);
      }

      listener.onDataSetChanged();
   }

   public void onEvent(final ContestSummaryObsoleteEvent event) {
      contestObsolete = true;
      listener.onDataSetChanged();
   }

   /**
    * Removes the stored RetrievedContestSummaryEvent and empties the list, so getCount returns 0.
    * entryDeltas is kept.
    */
   public void onEventMainThread(final FailedToRetrieveContestSummaryEvent event) {
      eventBus.removeStickyEvent(RetrievedContestSummaryEvent.class);
      entries.clear();
      listener.onDataSetChanged();
   }

   @Override
   public final void openEntry(final int position) {
      final ContestEntryCellDelta delta = getEntry(position);
      // The two sentinel deltas are detected by identity and open nothing. Other entries open with
      // the sport of the last summary received.
      if (delta == ContestEntryCellDelta.IN_PROGRESS || delta == ContestEntryCellDelta.IN_ERROR) {
         return;
      }
      entriesView.showEntryLineup(delta.first.entryUrl, delta.first.isFinal, contestSummary.contest.sport);
   }
}
