/*
 * Builds Announcement objects from the "announcements" collection, reading the base id and URL,
 * the message and a list of platform names. Announcements refer to no other collection, so
 * linkReferences has nothing to join.
 */
package com.cylanix.android.api.announcement;

import com.cylanix.android.api.ValueFactory;
import com.cylanix.android.api.api_document.ApiDocumentEntityFactory;
import com.cylanix.android.core.announcement.Announcement;
import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementFactory extends ApiDocumentEntityFactory {

    @Override
    public final String getCollectionName() {
        return "announcements";
    }

    @Override
    public final ApiDocumentEntity createEntity(JsonObject jsonObject)
    {
        Announcement announcement = new Announcement();
        ValueFactory valueFactory = new ValueFactory();
        populateBase(announcement, jsonObject);

        // The message is read through ValueFactory, so its handling of a missing key applies here.
        announcement.message = valueFactory.getString("message", jsonObject);

        // platforms is always a non-null list, empty when "platforms" is absent. Every platform
        // element must be a JSON primitive, since getAsString is applied to each one.
        ArrayList<String> platforms = new ArrayList<String>();
        if (jsonObject.has("platforms"))
        {
            JsonArray jsonArray = valueFactory.getArray("platforms", jsonObject);

            for (JsonElement element : jsonArray) {
                platforms.add(element.getAsString());
            }
        }
        announcement.platforms = platforms;

        return announcement;
    }

    /**
     * No cross-references exist, so the result is true without any work.
     */
    @Override
    public final boolean linkReferences(List<ApiDocumentEntity> entities, JsonElement element) {
        return true;
    }
}
