package com.cylanix.android.core.forgottenPassword.events;

public class ForgottenPasswordRequestEvent {

  public final String username;

  public ForgottenPasswordRequestEvent(String username) {
    this.username = username;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof lets subclass instances compare equal. Two null usernames are equal.
    if (!(o instanceof ForgottenPasswordRequestEvent)) return false;

    ForgottenPasswordRequestEvent that = (ForgottenPasswordRequestEvent) o;

    if (username != null ? !username.equals(that.username) : that.username != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // A null username hashes to 0, matching equals.
    int result = username != null ? username.hashCode() : 0;
    return result;
  }
}
