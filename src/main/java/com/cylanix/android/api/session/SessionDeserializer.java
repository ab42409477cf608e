package com.cylanix.android.api.session;

import com.cylanix.android.core.session.Session;
import com.google.gson.JsonArray;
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
    public final Object a(final JsonElement jsonElement, final Type type)
    {
        Session session = null;
        JsonObject jsonObj = jsonElement.j();


        // A document with a "sessions" key is unwrapped to one entry of that array. When that
        // entry is missing or null, no Session is built and null is returned.
        if (jsonObj.a("sessions"))
        {
            final JsonArray sessionsArray = jsonObj.b("sessions").k();
            if (sessionsArray.a() == 0 || sessionsArray.b() instanceof JsonNull)
            {
                jsonObj = null;
            }
            else
            {
                jsonObj = sessionsArray.b().j();
            }
        }

        if (jsonObj != null)
        {
            session = new Session();
            session.setId(jsonObj.b("id").d());
            session.setToken(jsonObj.b("login_token").d());
            session.setUrl(jsonObj.b("_url").d());
            // The user id is read from the user's _members, the same reference shape the entity
            // factories use.
            session.setUserId(jsonObj.b("user").j().c("_members").b().d());
        }

        return session;
    }
}
