/*
 * Gson deserializer that turns a session document into a Session holding an auth token, a login
 * token, a URL and a user id. It accepts either a bare session object or a wrapper with a
 * "sessions" array. For the wrapper it uses the array's first element. It returns null when that
 * array is empty or its first element is JSON null.
 */
package com.cylanix.android.api.session;

import com.cylanix.android.core.session.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Session deserializer
 */
public class SessionDeserializer implements JsonDeserializer
{
    /**
     * Deserializes an element into an object
     *
     * @param jsonElement json representation
     * @param type        type of the target object
     */
    @Override
    public final Object deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext context)
    {
        Session session = null;
        JsonObject jsonObj = jsonElement.getAsJsonObject();


        if (jsonObj.has("sessions"))
        {
            final JsonArray sessionsArray = jsonObj.get("sessions").getAsJsonArray();
            if (sessionsArray.size() == 0 || sessionsArray.get(0) instanceof JsonNull)
            {
                // Clearing the object makes the method return a null session instead of throwing.
                jsonObj = null;
            }
            else
            {
                jsonObj = sessionsArray.get(0).getAsJsonObject();
            }
        }

        if (jsonObj != null)
        {
            session = new Session();
            // The id, login_token and _url fields, plus the first entry of user._members, are all
            // required. A missing one throws rather than leaving a field unset.
            session.authToken = jsonObj.get("id").getAsString();
            session.loginToken = jsonObj.get("login_token").getAsString();
            session.url = jsonObj.get("_url").getAsString();
            session.userId = jsonObj.get("user").getAsJsonObject().getAsJsonArray("_members").get(0).getAsString();
        }

        return session;
    }
}
