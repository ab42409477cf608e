/*
 * Wraps a synchronous HttpProvider: it adds the current auth token to every request and handles
 * 401 responses by renewing the session. While a renewal is running, new requests wait in a queue.
 * After a renewal succeeds, each queued request is resubmitted through execute on the scheduler.
 * If the renewal fails or the session is invalid, a logout event is posted and the session is
 * cleared. Responses other than 401 go straight to the callback on the calling thread.
 */
package com.cylanix.android.api;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.events.LogoutReason;
import com.cylanix.android.core.events.UserHasBeenLoggedOutEvent;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.session.UserSession;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AuthenticatingHttpProvider implements AsyncHttpProvider {
    private final EventBus eventBus;
    private final HttpProvider httpProvider;
    private final ScheduledExecutorService scheduler;
    private final SessionParser sessionParser;
    private final SessionRepository sessionRepository;
    /**
     * Requests waiting for the session renewal, including the one whose 401 started it.
     */
    private final BlockingQueue<AuthenticatingHttpProvider$Request> pendingRequests = new LinkedBlockingQueue<>();
    /**
     * True while one thread is renewing the session; other threads then queue instead of sending.
     */
    private AtomicBoolean reauthenticating = new AtomicBoolean(false);

    public AuthenticatingHttpProvider(EventBus eventBus, HttpProvider httpProvider, SessionRepository sessionRepository, ScheduledExecutorService scheduler, SessionParser sessionParser) {
        this.eventBus = eventBus;
        this.sessionRepository = sessionRepository;
        this.httpProvider = httpProvider;
        this.scheduler = scheduler;
        this.sessionParser = sessionParser;
    }

    @Override
    public final void execute(HttpRequest request, AsyncHttpProvider$Callback callback) {
        execute(request, callback, null);
    }

    @Override
    public final void execute(HttpRequest httpRequest, AsyncHttpProvider$Callback callback, Object tag) {
        // The token comes from the session current at call time. A replayed request passes through
        // here again, so it gets the token of the session current at replay time.
        HttpRequest request = httpRequest.withHeader("X-Auth-Token", this.sessionRepository.getCurrentSession().authToken);
        // While a renewal is in progress, the request is queued without a network call and the
        // callback is not called yet.
        if (this.reauthenticating.get()) {
            this.pendingRequests.offer(new AuthenticatingHttpProvider$Request(request, callback, tag));
            return;
        }
        // The HTTP call blocks the calling thread until the response arrives.
        CylaNixHttpResponse response = this.httpProvider.execute(request);
        if (response.code == 401) {
            if (!this.sessionRepository.isAuthenticated()) {
                // Without a session (the user has logged out) a 401 logs nobody out.
            } else if (this.sessionRepository.isSessionValid()) {
                // The failed request is queued first, so a successful renewal replays it along
                // with any others.
                this.pendingRequests.offer(new AuthenticatingHttpProvider$Request(request, callback, tag));
                // Checked and set in one step, so two 401s at once renew only once.
                if (this.reauthenticating.compareAndSet(false, true)) {
                    try {
                        Map<String, String> params = new HashMap<>();
                        params.put("login_token", this.sessionRepository.getCurrentSession().loginToken);
                        // The renewal posts the stored login token to "sessions". Only a 201
                        // counts as success.
                        response = this.httpProvider.execute(new HttpRequest(HttpRequestMethod.Post, "sessions", params));
                        if (response.code == 201) {
                            UserSession session = this.sessionParser.parse(response.body);
                            this.sessionRepository.saveSession(session);
                            this.eventBus.post(new ReauthenticationSuccessfulEvent(session));
                            // The flag is cleared before replaying, so the replayed execute calls
                            // send their requests instead of queueing them again.
                            this.reauthenticating.set(false);
                            // Replay the requests queued while the session was being renewed.
                            while (!pendingRequests.isEmpty()) {
                                final AuthenticatingHttpProvider$Request retryRequest = this.pendingRequests.poll();
                                // With zero delay the replay still runs on the scheduler's
                                // threads, not inside this call.
                                this.scheduler.schedule(new Runnable() {
                                    @Override
                                    public void run() {
                                        AuthenticatingHttpProvider.this.execute(retryRequest.request, retryRequest.callback, retryRequest.tag);
                                    }
                                }, 0, TimeUnit.MILLISECONDS);
                            }
                        } else {
                            // On a failed renewal, requests already in the queue are not replayed.
                            this.eventBus.post(new UserHasBeenLoggedOutEvent(LogoutReason.AuthFailure));
                            this.sessionRepository.clearSession();
                        }
                    } finally {
                        this.reauthenticating.set(false);
                    }
                }
            } else {
                // An authenticated but invalid session leads straight to logout without any
                // renewal attempt.
                this.eventBus.post(new UserHasBeenLoggedOutEvent(LogoutReason.AuthFailure));
                this.sessionRepository.clearSession();
            }
        } else if (callback != null) {
            callback.onResponse(response, tag);
        }
    }
}
