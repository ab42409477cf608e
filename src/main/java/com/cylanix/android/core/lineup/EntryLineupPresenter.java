/*
 * Drives the entry lineup screen. attach registers this presenter on the bus and announces
 * creation, and the visibility calls tell EntryLineupUseCase when to fetch. Results come back as
 * EntryLineupEvent or FailedToRetrieveEntryEvent. Each entry rebuilds the row data and pairs each
 * row with the row at the same index in transitions. The view reads those rows through
 * getCellCount and getTransition. A single selected index is toggled by selectCell. notifyVisible
 * uses entryUrl, so attach must come first.
 */
package com.cylanix.android.core.lineup;

import com.cylanix.android.contest.ContestEntryCellData;
import com.cylanix.android.contest.ContestEntryCellDataFactory;
import com.cylanix.android.core.DecimalFormatter;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.events.FailedToRetrieveEntryEvent;
import com.cylanix.android.core.roster.DataSetChangedListener;

import java.util.ArrayList;
import java.util.List;

public class EntryLineupPresenter {
  /**
   * Holds one transition per selection, in selection order. Updates replace or append entries, and
   * only a failed retrieval clears the list.
   */
  private final List<EntryLineupCellTransition> transitions = new ArrayList<>();
  private final EventBus eventBus;
  private final ContestEntryCellDataFactory contestCellDataFactory;
  private final EntryLineupCellDataFactory cellDataFactory;
  private final DecimalFormatter decimalFormatter;

  private EntryLineupPresenterView view;
  private boolean isFinal;
  private String sportCode;

  private DataSetChangedListener dataSetListener;
  /**
   * -1 means no row is selected.
   */
  private int selectedIndex;

  private String entryUrl;

  public EntryLineupPresenter(EventBus eventBus,
                              ContestEntryCellDataFactory contestEntryCellDataFactory,
                              EntryLineupCellDataFactory cellDataFactory,
                              DecimalFormatter decimalFormatter) {
    this.selectedIndex = -1;

    this.eventBus = eventBus;
    this.contestCellDataFactory = contestEntryCellDataFactory;
    this.decimalFormatter = decimalFormatter;
    this.cellDataFactory = cellDataFactory;
  }

  public final void attach(String entryUrl, boolean isFinal, String sportCode,
                           EntryLineupPresenterView view, DataSetChangedListener dataSetListener) {
    this.sportCode = sportCode;
    this.view = view;
    this.entryUrl = entryUrl;
    this.isFinal = isFinal;
    this.dataSetListener = dataSetListener;

    view.showLoading();

    eventBus.register(this);
    // The creation event makes EntryLineupUseCase drop pending fetches and reset lastFetchTime to
    // 0, so the next notifyVisible fetches immediately.
    eventBus.post(new EntryLineupCreatedEvent());
  }

  public final void notifyVisible() {
    eventBus.post(new EntryLineupBecameVisibleEvent(entryUrl));
  }

  public final void notifyNoLongerVisible() {
    eventBus.post(new EntryLineupNoLongerVisibleEvent());
  }

  public final void detach() {
    eventBus.unregister(this);
  }

  public void onEventMainThread(FailedToRetrieveEntryEvent failedToRetrieveEntryEvent) {
    // A failure empties the rows. selectedIndex keeps its value.
    transitions.clear();

    dataSetListener.onDataSetChanged();
    view.hideLoading();
  }

  public void onEventMainThread(EntryLineupEvent updatedEvent) {
    if (updatedEvent.entry != null) {
      // The summary cell is rebuilt from the whole entry on every update.
      ContestEntryCellData data = contestCellDataFactory.createForUser(updatedEvent.entry, sportCode, isFinal);

      view.showEntry(data);

      boolean hasUpdates = false;

      if (updatedEvent.entry.selections != null) {
        int index = 0;

        for (LineupSelection selection : updatedEvent.entry.selections) {
          EntryLineupCellData cellData = cellDataFactory.createCellData(selection);

          // A row that already exists is compared with its last current data. A new row is
          // appended with no previous data, so it never counts as changed.
          if (index < transitions.size()) {
            EntryLineupCellTransition previousTransition = transitions.get(index);
            EntryLineupCellTransition newTransition = new EntryLineupCellTransition(cellData,
                previousTransition.current,
                decimalFormatter);

            // Once true, the flag stays true. Because new rows never count, the first load of an
            // entry posts no update event.
            hasUpdates = hasUpdates || newTransition.changed;

            transitions.set(index, newTransition);
          } else {
            EntryLineupCellTransition lineupCellTransition = new EntryLineupCellTransition(cellData,
                null,
                decimalFormatter);

            transitions.add(lineupCellTransition);
          }

          index += 1;
        }

        if (hasUpdates) {
          // Posted at most once per entry update, however many rows changed.
          eventBus.postImmediately(new EntryLineupUpdatedEvent());
        }
      }
      // The listener is notified for every non-null entry, including one with null selections.
      dataSetListener.onDataSetChanged();

      view.hideLoading();
    }
  }

  public final int getCellCount() {
    return transitions.size();
  }

  public final EntryLineupCellTransition getTransition(int index) {
    // An index at or past the end yields a blank row instead of reading the list.
    return index < transitions.size()
        ? transitions.get(index)
        : new EntryLineupCellTransition(new EntryLineupCellData());
  }

  public final void selectCell(int index) {

    // Locked rows cannot be selected, and tapping the selected row again clears the selection.
    if (transitions.size() > 0 && index < transitions.size() && !getTransition(index).current.locked) {
      if (isSelected(index)) {
        selectedIndex = -1;
      } else {
        selectedIndex = index;
      }

      dataSetListener.onDataSetChanged();
    }
  }

  public final boolean isSelected(int index) {
    return index == selectedIndex;
  }
}
