/*
 * Declares no methods; UpcomingSingleEntryPresenter only stores the attached instance.
 */
package com.cylanix.android.core.upcomingEntry;

public interface UpcomingSingleEntryPresenterView {
}
