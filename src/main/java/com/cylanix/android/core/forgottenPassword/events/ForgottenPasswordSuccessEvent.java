/*
 * Carries the email of a password-reset request the gateway accepted, and both equality and
 * hashing go by that email.
 */
package com.cylanix.android.core.forgottenPassword.events;

public class ForgottenPasswordSuccessEvent {

  public final String email;

  public ForgottenPasswordSuccessEvent(String email) {
    this.email = email;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same class. Emails are compared null-safely.
    if (o == null || getClass() != o.getClass()) return false;

    ForgottenPasswordSuccessEvent that = (ForgottenPasswordSuccessEvent) o;

    if (email != null ? !email.equals(that.email) : that.email != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // A null email hashes to 0, which matches equals treating two null emails as equal.
    int result = email != null ? email.hashCode() : 0;
    return result;
  }
}
