/*
 * Field-less event posted by ContestDetailsPresenter.bindView; ContestUseCase resets the details
 * polling state when it arrives.
 */
package com.cylanix.android.core.contestDetails;

public class ContestDetailsCreatedEvent {

    public ContestDetailsCreatedEvent() {
    }
}
