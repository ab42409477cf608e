/*
 * Builds User entities holding an avatar and a username from user JSON documents. A null document
 * yields null instead of a user. So does a document whose id comes out empty after populateBase.
 * No references are linked for users.
 */
package com.cylanix.android.api.roster;

import com.cylanix.android.api.ValueFactory;
import com.cylanix.android.api.api_document.ApiDocumentEntityFactory;
import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.user.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Users factory
 */
public class UsersFactory extends ApiDocumentEntityFactory
{

    /**
     * Creates a new entity, based on the api document
     */
    @Override
    public final ApiDocumentEntity createEntity(final JsonObject json)
    {
        User user = null;

        if (json != null)
        {
            user = new User();

            ApiDocumentEntityFactory.populateBase(user, json);

            if (!user.getDocumentId().equals(""))
            {
                // Only documents that pass the id check have their avatar and username read.
                user.avatar = ValueFactory.getString("avatar", json);
                user.userName = ValueFactory.getString("username", json);
            }
            else
            {
                // users without an id are discarded
                user = null;
            }
        }

        return user;
    }

    /**
     * Returns the collection name
     */
    @Override
    public final String getCollectionName()
    {
        return "users";
    }

    /**
     * Links references for an entity
     */
    @Override
    public final boolean linkReferences(final List<ApiDocumentEntity> entities, final JsonElement referencesObject)
    {
        // Users hold no references to resolve, so linking leaves the list untouched and reports
        // success.
        return true;
    }
}
