/*
 * Builds ContestType entities from the "contest_types" collection, copying description and label
 * after populateBase. ContestFactory.linkReferences uses this factory's mapById to attach types to
 * contests by id.
 */
package com.cylanix.android.api.contest;

import com.cylanix.android.api.ValueFactory;
import com.cylanix.android.api.api_document.ApiDocumentEntityFactory;
import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.contest.ContestType;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Creates a {@link ContestType}
 *
 */
public class ContestTypeFactory extends ApiDocumentEntityFactory {

    @Override
    public final ApiDocumentEntity createEntity(JsonObject object) {
        ContestType type = new ContestType();
        populateBase(type, object);

        type.description = ValueFactory.getString("description", object);
        type.label = ValueFactory.getString("label", object);

        return type;
    }

    @Override
    public final String getCollectionName() {
        return "contest_types";
    }

    @Override
    public final boolean linkReferences(List<ApiDocumentEntity> items, JsonElement doc) {
        // Contest types hold no references, so there is nothing to link and the result is always
        // true.
        return true;
    }
}
