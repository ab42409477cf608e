/*
 * Base class for parsers that each read one named collection from a JSON document. A subclass
 * names the collection, builds one entity per JSON object and links references once the collection
 * is complete. parseEntities and mapById both read that array from the root, convert each object
 * and drop null results. Each calls linkReferences only when at least one entity exists. mapById
 * keys entities by document id so other factories can resolve links against the same root, and
 * that linking can run factories recursively.
 */
package com.cylanix.android.api.api_document;

import com.cylanix.android.api.ValueFactory;
import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ApiDocumentEntityFactory implements ApiDocumentEntityParser
{
    /**
     * Name of the root-level array this factory reads; a missing array counts as an empty
     * collection.
     */
    public abstract String getCollectionName();

    /**
     * Builds one entity from one JSON object; returning null skips that document.
     */
    public abstract ApiDocumentEntity createEntity(JsonObject jsonObject);

    /**
     * Receives the full entity list and the whole root so references into other collections can be
     * resolved.
     */
    public abstract boolean linkReferences(List<ApiDocumentEntity> entities, JsonElement rootElement);

    @Override
    public final List<? extends ApiDocumentEntity> parseEntities(String json)
    {
        List<ApiDocumentEntity> entities = new ArrayList<>();

        Gson gson = new Gson();
        // Gson returns null for a null or empty input string, which gives an empty list.
        JsonElement rootElement = gson.fromJson(json, JsonElement.class);

        if (rootElement != null)
        {
            // The root must be a JSON object; a top-level array or primitive makes getAsJsonObject
            // throw.
            JsonObject root = rootElement.getAsJsonObject();
            JsonArray documentsJson = getEntityArray(root);

            entities.addAll(toEntities(documentsJson));

            if (entities.size() > 0)
            {
                linkReferences(entities, rootElement);
            }
        }

        return entities;
    }

    public final HashMap<String, ApiDocumentEntity> mapById(JsonElement rootElement)
    {
        JsonObject root = rootElement.getAsJsonObject();
        JsonArray entityJson = getEntityArray(root);
        List<ApiDocumentEntity> entities = toEntities(entityJson);

        HashMap<String, ApiDocumentEntity> pairs = new HashMap<>();

        for (ApiDocumentEntity entity : entities)
        {
            // A repeated id keeps only the entity that comes later in the array, and entities
            // without an id all share the key that getString returns.
            pairs.put(entity.getDocumentId(), entity);
        }

        if (pairs.values().size() > 0)
        {
            // linkReferences gets a copy of the map values in HashMap order, not document order,
            // but changes made to those entities show up in the returned map.
            linkReferences(listValues(pairs), rootElement);
        }

        return pairs;
    }

    private static List<ApiDocumentEntity> listValues(Map<String, ApiDocumentEntity> pairs)
    {
        List<ApiDocumentEntity> list = new ArrayList<>();

        for (ApiDocumentEntity pair : pairs.values())
        {
            list.add(pair);
        }

        return list;
    }

    private JsonArray getEntityArray(JsonObject root)
    {
        String documentCollectionName = getCollectionName();
        JsonArray array;

        if (!root.has(documentCollectionName))
        {
            array = new JsonArray();
        }
        else
        {
            // A collection key that is present but not an array makes getAsJsonArray throw.
            array = root.get(documentCollectionName).getAsJsonArray();
        }

        return array;
    }

    private List<ApiDocumentEntity> toEntities(JsonArray documentsJson)
    {
        List<ApiDocumentEntity> entities = null;

        // getEntityArray never returns null, so this method returns a list and never null for its
        // callers here.
        if (documentsJson != null)
        {
            entities = new ArrayList<>();

            for (JsonElement documentJson : documentsJson)
            {
                // Every element of the collection must be a JSON object, otherwise getAsJsonObject
                // throws.
                JsonObject jsonObject = documentJson.getAsJsonObject();
                ApiDocumentEntity entity = createEntity(jsonObject);

                if (entity != null)
                {
                    entities.add(entity);
                }
            }
        }

        return entities;
    }

    /**
     * Copies "id" into the document id and "_url" into the document label; subclasses call it
     * before reading their own fields.
     */
    public static void populateBase(ApiDocumentEntity entity, JsonObject jsonObject)
    {
        ValueFactory valueFactory = new ValueFactory();
        entity.setDocumentId(valueFactory.getString("id", jsonObject));
        entity.setDocumentLabel(valueFactory.getString("_url", jsonObject));
    }
}
