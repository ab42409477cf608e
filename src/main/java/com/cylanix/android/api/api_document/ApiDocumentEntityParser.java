/*
 * Turns a JSON string into a list of API document entities.
 */
package com.cylanix.android.api.api_document;

import com.cylanix.android.core.api_document.ApiDocumentEntity;

import java.util.List;

public interface ApiDocumentEntityParser
{
    List<? extends ApiDocumentEntity> parseEntities(String json);
}
