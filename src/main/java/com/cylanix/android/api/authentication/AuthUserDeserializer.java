/*
 * Gson deserializer that builds a User either from a bare user object or from the first element of
 * a "users" array. It returns null when that array is empty or starts with JSON null. parseUser
 * fills the required fields and sets optional name and avatar fields to "" when they are missing
 * or null. Live and upcoming entry summaries default to zero counts and amounts when absent.
 */
package com.cylanix.android.api.authentication;

import com.cylanix.android.core.Log;
import com.cylanix.android.core.user.EntrySummary;
import com.cylanix.android.core.user.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class AuthUserDeserializer implements JsonDeserializer
{
    @Override
    public final Object deserialize(JsonElement json, Type typeOf, JsonDeserializationContext context)
    {
        JsonObject root = json.getAsJsonObject();
        JsonObject userObject = root;

        // A root without "users" is taken to be the user object itself.
        if (root.has("users"))
        {
            JsonArray array=root.get("users").getAsJsonArray();
            if ((array.size() != 0) && (!(array.get(0) instanceof JsonNull)))
            {
                userObject = array.get(0).getAsJsonObject();
            }
            else
            {
                userObject = null;
            }
        }

        if (userObject==null)
        {
            return null;
        }
        return parseUser(userObject);
    }

    private static User parseUser(JsonObject userJson)
    {
        User user = new User();

        try
        {
            // A missing required key makes get return null and the chained call throw. The catch
            // then returns the user with only the fields set before that point.
            user.userId = userJson.get("id").getAsString();
            user.url = userJson.get("_url").getAsString();
            user.userName = userJson.get("username").getAsString();

            final String avatarKey = "avatar";

            if(userJson.has(avatarKey) && (!(userJson.get(avatarKey) instanceof JsonNull)))
                user.avatar = userJson.get(avatarKey).getAsString();
            else
                user.avatar = "";

            if (userJson.has("first_name") && (!(userJson.get("first_name") instanceof JsonNull)))
                user.firstName = userJson.get("first_name").getAsString();
            else
                user.firstName = "";

            if (userJson.has("last_name") && (!(userJson.get("last_name") instanceof JsonNull)))
                user.lastName = userJson.get("last_name").getAsString();
            else
                user.lastName = "";

            user.emailAddress = userJson.get("email").getAsString();

            BigDecimal balance = userJson.get("balance").getAsBigDecimal();
            // setScale(2) without a rounding mode only adds zeros: "10.5" becomes 10.50, while
            // "10.555" throws ArithmeticException and the later fields stay unset.
            user.accountBalance = balance.setScale(2);

            // The "fdp_balance" value is read as an int into cylanixPoints.
            user.cylanixPoints = userJson.get("fdp_balance").getAsInt();
            user.pendingBonus = userJson.get("pending_bonus").getAsBigDecimal();
            // The same "entries" object supplies both summaries, under the keys "live" and
            // "upcoming".
            user.liveEntrySummary = parseEntrySummary("live", userJson);
            user.upcomingEntrySummary = parseEntrySummary("upcoming", userJson);
        }
        catch (Exception e)
        {
            // Any exception from the steps above ends up here and does not reach the caller.
            Log.getLogger();
        }

        return user;
    }

    private static EntrySummary parseEntrySummary(String key, JsonObject userJson)
    {

        EntrySummary entrySummary = new EntrySummary();


        final boolean hasEntrySummary = userJson.has("entries");
        final boolean nonNullEntryElement = hasEntrySummary && !(userJson.get("entries") instanceof JsonNull);
        // The key's value is rejected only when it is an explicit JSON null; "entries" itself must
        // be a JSON object.
        final boolean valueHasCorrectType = nonNullEntryElement && !(userJson.get("entries").getAsJsonObject().get(key) instanceof JsonNull);
        final boolean correctElementPresent = hasEntrySummary && nonNullEntryElement && valueHasCorrectType;

        if (correctElementPresent)
        {

            JsonObject entryObject = userJson.get("entries").getAsJsonObject().get(key).getAsJsonObject();

            JsonElement countElement = entryObject.get("count");
            // count and stake_total are required once the summary object exists; only prize_total
            // is optional.
            entrySummary.count = countElement.getAsInt();
            entrySummary.stakeTotal = entryObject.get("stake_total").getAsBigDecimal();
            if (entryObject.has("prize_total"))
            {
                entrySummary.prizeTotal = entryObject.get("prize_total").getAsBigDecimal();
            }
            else
            {
                // A missing prize_total counts as zero, so callers can always read it.
                entrySummary.prizeTotal = new BigDecimal(0);
            }
        }
        else
        {
            // An absent or null "entries" object, or a null summary, gives count 0 and both totals
            // 0.
            entrySummary.count = 0;
            entrySummary.stakeTotal = new BigDecimal(0);
            entrySummary.prizeTotal = new BigDecimal(0);

        }
        return entrySummary;
    }

}
