package com.cylanix.android.core.forgottenPassword;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.GatewayResult;
import com.cylanix.android.core.forgottenPassword.events.ForgottenPasswordFailedEvent;
import com.cylanix.android.core.forgottenPassword.events.ForgottenPasswordRequestEvent;
import com.cylanix.android.core.forgottenPassword.events.ForgottenPasswordSuccessEvent;
import com.cylanix.android.core.login.AuthenticationGateway;

/**
 * Turns a forgotten-password request into exactly one success or failure event.
 */
public class ForgottenPasswordUseCase {

  private final EventBus eventBus;
  private final AuthenticationGateway authenticationGateway;

  public ForgottenPasswordUseCase(EventBus eventBus, AuthenticationGateway authenticationGateway) {
    this.eventBus = eventBus;
    this.authenticationGateway = authenticationGateway;
    eventBus.register(this);
  }

  public void onEvent(ForgottenPasswordRequestEvent event) {
    // A null email fails with the generic 4xx code, and the gateway is never called.
    if (event.email == null) {
      eventBus.post(new ForgottenPasswordFailedEvent(CylaNixStatusCode.HTTP_ERROR_Generic4xx));
      return;
    }
    GatewayResult result = authenticationGateway.requestPasswordReset(event.email);
    // On success the event carries the requested email. On failure it carries the gateway's
    // status code unchanged.
    if (CylaNixStatusCode.isSuccess(result.statusCode)) {
      eventBus.post(new ForgottenPasswordSuccessEvent(event.email));
    } else {
      eventBus.post(new ForgottenPasswordFailedEvent(result.statusCode));
    }
  }
}
