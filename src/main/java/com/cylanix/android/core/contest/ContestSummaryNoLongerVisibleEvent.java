/*
 * Carries no data; ContestPresenter.onNoLongerVisible posts it.
 */
package com.cylanix.android.core.contest;

public class ContestSummaryNoLongerVisibleEvent {
}
