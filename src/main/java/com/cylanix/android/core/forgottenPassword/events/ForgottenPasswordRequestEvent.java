package com.cylanix.android.core.forgottenPassword.events;

public class ForgottenPasswordRequestEvent {

  public final String email;

  public ForgottenPasswordRequestEvent(String email) {
    this.email = email;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof lets subclass instances compare equal. Two null emails are equal.
    if (!(o instanceof ForgottenPasswordRequestEvent)) return false;

    ForgottenPasswordRequestEvent that = (ForgottenPasswordRequestEvent) o;

    if (email != null ? !email.equals(that.email) : that.email != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // A null email hashes to 0, matching equals.
    int result = email != null ? email.hashCode() : 0;
    return result;
  }
}
