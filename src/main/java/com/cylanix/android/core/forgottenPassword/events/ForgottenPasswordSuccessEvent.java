package com.cylanix.android.core.forgottenPassword.events;

public class ForgottenPasswordSuccessEvent {

  public final String username;

  public ForgottenPasswordSuccessEvent(String username) {
    this.username = username;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same class. Usernames are compared null-safely.
    if (o == null || getClass() != o.getClass()) return false;

    ForgottenPasswordSuccessEvent that = (ForgottenPasswordSuccessEvent) o;

    if (username != null ? !username.equals(that.username) : that.username != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = username != null ? username.hashCode() : 0;
    return result;
  }
}
