/*
 * Parses a users document and checks that the avatar URL comes back exactly as sent, https scheme
 * included.
 */
package com.cylanix.android.api.roster;

import static org.junit.Assert.assertEquals;

import com.cylanix.android.core.user.User;

import org.junit.Test;

import java.util.List;

/** Users sideloaded with entries, whose avatars the entry rows show. */
public class UsersFactoryTest {
    @Test
    public void anAvatarKeepsItsSecureScheme() {
        // Any change to the scheme or path would alter the string and fail the equality below.
        String json = "{\"users\": [{\"id\": \"102\", \"username\": \"samr\", \"avatar\": \"https://example.com/avatars/102.png\"}]}";
        List<User> users = (List<User>) new UsersFactory().parseEntities(json);
        assertEquals("https://example.com/avatars/102.png", users.get(0).avatar);
    }
}
