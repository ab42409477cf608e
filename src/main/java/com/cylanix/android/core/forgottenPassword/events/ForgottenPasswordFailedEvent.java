/*
 * Carries the status code of a failed password-reset request, posted when the email is null or the
 * gateway reports a non-success code.
 */
package com.cylanix.android.core.forgottenPassword.events;

import com.cylanix.android.core.CylaNixStatusCode;

public class ForgottenPasswordFailedEvent {

  public final CylaNixStatusCode statusCode;

  public ForgottenPasswordFailedEvent(CylaNixStatusCode statusCode) {
    this.statusCode = statusCode;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ForgottenPasswordFailedEvent that = (ForgottenPasswordFailedEvent) o;

    // Status codes are compared with ==, so two events are equal only when they hold the same
    // instance or both hold null.
    if (statusCode != that.statusCode) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = statusCode != null ? statusCode.hashCode() : 0;
    return result;
  }
}
